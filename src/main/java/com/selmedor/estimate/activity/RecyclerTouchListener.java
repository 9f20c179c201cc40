/*
 * Passes every touch event the RecyclerView sees to the owning activity's gestureDetector without
 * consuming it. onInterceptTouchEvent returns false, so scrolling and child touches continue as
 * usual, and the other two callbacks are empty.
 */
package com.selmedor.estimate.activity;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    RecyclerTouchListener(PBAndOSProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(androidx.recyclerview.widget.RecyclerView rv, MotionEvent e) {
        activity.gestureDetector.onTouchEvent(e);

        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }


    final PBAndOSProductActivity activity;
}//end class

/*
 * Deferred task that forwards one stored MotionEvent to the layout's first child; if the layout
 * has no child when it runs, the event is dropped.
 */
package com.selmedor.estimate.view;

import android.view.MotionEvent;
import android.view.View;

class DispatchTouchRunnable implements Runnable {
    final DispatchTouchEventDirectOneChildLayout layout;
    final MotionEvent event;
    DispatchTouchRunnable(DispatchTouchEventDirectOneChildLayout layout, MotionEvent event){
        this.layout = layout;
        this.event = event;
    }
    @Override
    public void run() {
        View child = layout.getChildAt(0);
        if (child != null) {
            child.dispatchTouchEvent(event);
        }
    }
}

/*
 * Gesture callback for the wish list. On a confirmed single tap it calls findChildViewUnder with
 * the tap's coordinates, then returns whatever the default handler returns.
 */
package com.selmedor.estimate.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WishFolderGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WishFolderProductActivity activity;

    WishFolderGestureListener(WishFolderProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        this.activity.mWishListView.findChildViewUnder(e.getX(), e.getY());
        return super.onSingleTapConfirmed(e);
    }
}

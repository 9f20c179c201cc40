package com.selmedor.estimate.view.obserablewebview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Passes the flings that the web view's gesture detector recognises to its FlingEventListener.
 */
class FlingGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ObservableWebView webView;

    FlingGestureListener(ObservableWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        ObservableWebView.FlingEventListener listener = webView.flingEventListener;
        if (listener != null) {
            listener.onFling(velocityX, velocityY);
        }
        // Not consumed: the web view scrolls by the fling as usual.
        return false;
    }
}

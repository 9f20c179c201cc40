package com.selmedor.estimate.view.obserablewebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that reports its scroll position to a ScrollViewCallbacks and its fling gestures to a
 * FlingEventListener. Each takes one listener; setting another replaces it, null removes it.
 */
public class ObservableWebView extends WebView {

    /**
     * Told about a fling (a swipe released with speed) on the web view, before the page scrolls
     * by it. Velocities are in pixels per second; a negative velocityY is a fling towards the
     * bottom of the page (the finger moves up).
     */
    public interface FlingEventListener {
        void onFling(float velocityX, float velocityY);
    }

    private ScrollViewCallbacks scrollViewCallbacks;
    FlingEventListener flingEventListener;
    private GestureDetector flingDetector;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewCallbacks(ScrollViewCallbacks callbacks) {
        this.scrollViewCallbacks = callbacks;
    }

    public void setOnFlingEventListener(FlingEventListener listener) {
        this.flingEventListener = listener;
        // The detector is made on first use, so web views without a listener do no gesture work.
        if (listener != null && flingDetector == null) {
            flingDetector = new GestureDetector(getContext(), new FlingGestureListener(this));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only changes are reported too, with the unchanged vertical offset.
        if (scrollViewCallbacks != null) {
            scrollViewCallbacks.onScrollChanged(t);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector only watches; the web view still handles every event itself.
        if (flingEventListener != null && flingDetector != null) {
            flingDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}

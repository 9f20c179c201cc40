package com.selmedor.estimate.view.obserablewebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll position to a ScrollViewCallbacks. Each listener is one;
 * setting another replaces it, null removes it.
 */
public class ObservableWebView extends WebView {

    /**
     * Told about a fling on the web view; AdvancedWebView hands one on.
     */
    public interface FlingEventListener {
        void onFling(float velocityX, float velocityY);
    }

    private ScrollViewCallbacks scrollViewCallbacks;
    FlingEventListener flingEventListener;

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewCallbacks(ScrollViewCallbacks callbacks) {
        this.scrollViewCallbacks = callbacks;
    }

    public void setOnFlingEventListener(FlingEventListener listener) {
        this.flingEventListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Horizontal-only changes are reported too, with the unchanged vertical offset.
        if (scrollViewCallbacks != null) {
            scrollViewCallbacks.onScrollChanged(t);
        }
    }
}

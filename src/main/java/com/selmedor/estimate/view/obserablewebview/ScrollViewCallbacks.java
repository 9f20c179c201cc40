package com.selmedor.estimate.view.obserablewebview;

/**
 * Receives the vertical scroll position of an ObservableWebView each time it changes.
 */
public interface ScrollViewCallbacks {

    /**
     * @param scrollY the new vertical scroll offset in pixels; 0 is the top of the page.
     */
    void onScrollChanged(int scrollY);
}

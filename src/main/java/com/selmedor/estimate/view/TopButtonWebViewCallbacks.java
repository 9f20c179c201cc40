package com.selmedor.estimate.view;

import com.selmedor.estimate.view.obserablewebview.ObservableWebView;
import com.selmedor.estimate.view.obserablewebview.ScrollViewCallbacks;

/**
 * Shows the top-scroll button once the page is scrolled down by more than
 * VISIBLE_WEBVIEW_ITEM_RATIO of the web view's height, hides it above that, and reports the page
 * coming back to the top through the button's OnTopScrollListener.
 */
class TopButtonWebViewCallbacks implements ScrollViewCallbacks {
    final TopScrollButton button;
    final ObservableWebView webView;
    private int lastScrollY = 0;

    TopButtonWebViewCallbacks(TopScrollButton button, ObservableWebView webView) {
        this.button = button;
        this.webView = webView;
    }

    @Override
    public void onScrollChanged(int scrollY) {
        // Example: in a web view 1000 px high the button appears past 200 px of scrolling.
        TopButtonScrollListener.setButtonVisible(button,
                scrollY > webView.getHeight() * TopScrollButton.VISIBLE_WEBVIEW_ITEM_RATIO);

        if (scrollY == 0 && lastScrollY > 0 && button.mOnTopScrollListener != null) {
            button.mOnTopScrollListener.onTopScrolled();
        }
        lastScrollY = scrollY;
    }
}

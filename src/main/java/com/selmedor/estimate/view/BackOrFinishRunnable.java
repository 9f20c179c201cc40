/*
 * When the inner WebView has history, steps it back one entry. Otherwise, including when the inner
 * WebView is null, finishes the given activity.
 */
package com.selmedor.estimate.view;

import android.app.Activity;

class BackOrFinishRunnable implements Runnable {
    final AdvancedWebView webView;
    final Activity activity;

    BackOrFinishRunnable(AdvancedWebView webView, Activity activity) {
        this.webView = webView;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (webView.webView != null && webView.webView.canGoBack()) {
            webView.webView.goBack();
        } else {
            activity.finish();
        }
    }
}

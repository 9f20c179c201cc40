/*
 * Starts the full-page capture. On API 19 and up it asks the page for the 'wrap' element height
 * and hands off to CaptureHeightCallback; older devices get FallbackScreenshotRunnable after one
 * second.
 */
package com.selmedor.estimate.view;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;

class ScreenshotRunnable implements Runnable {
    final AdvancedWebView webView;
    final Activity activity;
    ScreenshotRunnable(AdvancedWebView webView, Activity activity){
        this.webView = webView;
        this.activity = activity;
    }
    @Override
    public void run() {
        try {
            // evaluateJavascript is only available from API 19
            if (Build.VERSION.SDK_INT >= 19) {
                webView.webView.evaluateJavascript("javascript:document.getElementById('wrap').offsetHeight;", new CaptureHeightCallback(this));
            } else {
                new Handler().postDelayed(new FallbackScreenshotRunnable(this), 1000);
            }
        } catch (Exception e) {
            // Any exception while starting is printed, and no capture happens.
            e.printStackTrace();
        }
    }
}

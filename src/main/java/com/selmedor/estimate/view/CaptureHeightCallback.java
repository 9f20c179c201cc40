/*
 * Receives the page's 'wrap' element height from JavaScript and stores it on the shared web view
 * as scrollState. It then asks for the same element's width, using a CaptureWidthCallback that
 * keeps a link back to this callback.
 */
package com.selmedor.estimate.view;

import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.selmedor.estimate.util.Logger;

class CaptureHeightCallback implements ValueCallback<String>{
    final ScreenshotRunnable screenshotTask;
    CaptureHeightCallback(ScreenshotRunnable screenshotTask){
        this.screenshotTask = screenshotTask;
    }

    @Override
    public void onReceiveValue(String value) {
        // An empty result ends the chain here: no width is requested and no capture is saved.
        if(!TextUtils.isEmpty(value)) {
            Logger.d("offsetHeight : " + value);
            // A value that is not a plain integer is logged and skipped here, and the width
            // is never requested.
            try {
                screenshotTask.webView.scrollState = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Logger.d("offsetHeight is not an integer : " + value);
                return;
            }
            screenshotTask.webView.webView.evaluateJavascript("javascript:document.getElementById('wrap').offsetWidth;", new CaptureWidthCallback(this));
        }
    }
}

/*
 * Capture path that skips the JavaScript measuring: it saves the screenshot with -1 as the height,
 * shows the completion snackbar, then finishes the activity.
 */
package com.selmedor.estimate.view;

import android.os.Handler;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.DialogHelper;

class FallbackScreenshotRunnable implements Runnable{
    final ScreenshotRunnable screenshotTask;
    FallbackScreenshotRunnable(ScreenshotRunnable screenshotTask){
        this.screenshotTask = screenshotTask;
    }
    @Override
    public void run() {
        CommonUtils.onSavePageAllScreenShot(screenshotTask.webView.webView, screenshotTask.webView.getContext(), -1);
        DialogHelper.showSaveCloseSnackbar(screenshotTask.webView.webView,
                screenshotTask.activity.getString(R.string.capture_complete),
                screenshotTask.webView.getContext());
        // Two seconds later, FinishActivityRunnable reads back through this object to reach the
        // activity.
        new Handler().postDelayed(new FinishActivityRunnable(this), 2000);
    }
}

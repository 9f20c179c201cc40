/*
 * Second step of the full-page capture: it takes the 'wrap' element width, scales the stored
 * height to device pixels, saves the screenshot, shows the completion snackbar and schedules
 * FinishHostRunnable. All state is reached through parentCallback's ScreenshotRunnable, whose web
 * view holds the height in scrollState and the width in zoomScale.
 */
package com.selmedor.estimate.view;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;

class CaptureWidthCallback implements ValueCallback<String>{
    final CaptureHeightCallback parentCallback;
    CaptureWidthCallback(CaptureHeightCallback parentCallback){
        this.parentCallback = parentCallback;
    }

    @Override
    public void onReceiveValue(String value) {
        if(!TextUtils.isEmpty(value)) {
            Logger.d("offsetWidth : " + value);
            // 1. 컨텐츠 크기 얻기
            parentCallback.screenshotTask.webView.zoomScale = Double.parseDouble(value);

            if(parentCallback.screenshotTask.webView.scrollState > 0 && parentCallback.screenshotTask.webView.zoomScale > 0) {
                // Ratio of the view's pixel width to the page width, rounded up to two decimals: a
                // 1080-pixel view and a width of 412 give 2.6213, times 100 is 262.13, ceil gives
                // 263, so the ratio is 2.63.
                double captureRatio = Math.ceil(((double) parentCallback.screenshotTask.webView.webView.getWidth() / parentCallback.screenshotTask.webView.zoomScale) * 100) / 100;
                Logger.d("deviceWidth : " + parentCallback.screenshotTask.webView.webView.getWidth());
                Logger.d("captureRatio : " + captureRatio);

                // 2. 컨텐츠의 전체 길이 비율 보정 (ex: 2000 * 1.28)
                double proportionalHeight = parentCallback.screenshotTask.webView.scrollState * captureRatio;
                Logger.d("proportionalHeight : " + proportionalHeight);

                // The cast truncates toward zero, so a height of 1500 times 2.63 gives 3945.
                int finalContentsHeight = (int) proportionalHeight;
                Logger.d("finalContentsHeight : " + finalContentsHeight);

                CommonUtils.onSavePageAllScreenShot(parentCallback.screenshotTask.webView.webView, parentCallback.screenshotTask.webView.getContext(), finalContentsHeight);
                DialogHelper.showSaveCloseSnackbar(parentCallback.screenshotTask.webView.webView,
                        parentCallback.screenshotTask.activity.getString(R.string.capture_complete),
                        parentCallback.screenshotTask.webView.getContext());
            }
            else {
                // A non-positive height or width skips the scaling, and -1 is passed as the
                // height.
                CommonUtils.onSavePageAllScreenShot(parentCallback.screenshotTask.webView.webView, parentCallback.screenshotTask.webView.getContext(), -1);
                DialogHelper.showSaveCloseSnackbar(parentCallback.screenshotTask.webView.webView,
                        parentCallback.screenshotTask.activity.getString(R.string.capture_complete),
                        parentCallback.screenshotTask.webView.getContext());
            }

            // Runs 2000 ms later on the Handler of the thread handling this callback, and is
            // reached after either save branch.
            new Handler().postDelayed(new FinishHostRunnable(this), 2000);
        }
    }
}

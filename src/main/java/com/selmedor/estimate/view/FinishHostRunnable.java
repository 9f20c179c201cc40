/*
 * Finishes the activity reached through the capture callback's parent screenshot task when run.
 */
package com.selmedor.estimate.view;

class FinishHostRunnable implements Runnable {
    final CaptureWidthCallback host;

    FinishHostRunnable(CaptureWidthCallback captureWidthCallback) {
        this.host = captureWidthCallback;
    }

    @Override
    public void run() {
        host.parentCallback.screenshotTask.activity.finish();
    }
}

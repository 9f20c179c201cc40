/*
 * Finishes the activity held by the fallback task's ScreenshotRunnable, which is reached through
 * the stored FallbackScreenshotRunnable.
 */
package com.selmedor.estimate.view;

class FinishActivityRunnable implements Runnable{
    final FallbackScreenshotRunnable fallbackTask;
    FinishActivityRunnable(FallbackScreenshotRunnable fallbackTask){
        this.fallbackTask = fallbackTask;
    }
    @Override
    public void run() {
        fallbackTask.screenshotTask.activity.finish();
    }
}

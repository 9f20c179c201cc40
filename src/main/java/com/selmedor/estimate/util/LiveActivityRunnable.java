/*
 * A background call that delivers its result only while the Activity it holds is not finishing.
 * postExecute checks the Activity, runs postExecuteLiveActivity, logs any exception, and always
 * drops the Activity reference.
 */
package com.selmedor.estimate.util;

import android.app.Activity;

import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

public abstract class LiveActivityRunnable<R> extends BackgroundCallRunnable<R> {

    private Activity activity;

    public LiveActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void postExecute(R result) {

        try {
            if (!activity.isFinishing()) {
                Logger.d("activity is live.");
                postExecuteLiveActivity(result);
            }
        } catch (Exception e) {
            Logger.error(e, "activity is exception:%s", e.getMessage());

        } finally {
            // A second postExecute then hits a null activity, which is caught and logged, so the
            // hook runs at most once per instance.
            activity = null;
        }

    }

    public abstract void postExecuteLiveActivity(R result);

}

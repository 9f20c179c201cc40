package com.selmedor.estimate.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Reinstall button of the integrity and rooted-device alerts: opens the app's store page, then closes the app.
 */
final class ReinstallListener implements DialogInterface.OnClickListener {
    final Activity activity;

    ReinstallListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        IntentNavigator.startExternalBrowser(activity, "market://details?id=" + activity.getPackageName());
        activity.finish();
    }
}

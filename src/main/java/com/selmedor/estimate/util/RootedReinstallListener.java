package com.selmedor.estimate.util;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Reinstall button of the rooted-device alert: opens the app's store page, then closes the app.
 */
final class RootedReinstallListener implements DialogInterface.OnClickListener {
    final Activity activity;

    RootedReinstallListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        IntentNavigator.startExternalBrowser(activity, "market://details?id=" + activity.getPackageName());
        activity.finish();
    }
}

/*
 * Dialog button listener that finishes the activity it was built with; cpAlt uses it as the close
 * button.
 */
package com.selmedor.estimate.util;

import android.app.Activity;
import android.content.DialogInterface;

final class CpExitListener implements DialogInterface.OnClickListener {
    final Activity activity;

    CpExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}

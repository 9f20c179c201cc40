/*
 * Dialog button listener that finishes the activity it was built with; hkDlg uses it as its only
 * button.
 */
package com.selmedor.estimate.util;

import android.app.Activity;
import android.content.DialogInterface;

final class HkExitListener implements DialogInterface.OnClickListener {
    final Activity activity;

    HkExitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}

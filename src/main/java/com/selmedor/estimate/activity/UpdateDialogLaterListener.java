/*
 * Negative button of the optional update dialog: it lets IntroActivity carry on through
 * runInBackground, the same path taken when no update is needed.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class UpdateDialogLaterListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback2 parent;

    UpdateDialogLaterListener(VersionCheckCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.runInBackground();
    }
}

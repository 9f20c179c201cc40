/*
 * Negative button of the forced update dialog built by VersionCheckCallback2: it finishes
 * IntroActivity, so startup stops without updating.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class UpdateDialogExitListener implements DialogInterface.OnClickListener {
    final VersionCheckCallback2 parent;

    UpdateDialogExitListener(VersionCheckCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.activity.finish();
    }
}

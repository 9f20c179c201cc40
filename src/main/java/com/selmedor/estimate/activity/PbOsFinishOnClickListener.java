/*
 * Dialog button listener that closes the activity held by the given PbOsProductTask. It is passed
 * as the second listener to the network error dialog in PbOsProductTask.postExecute.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class PbOsFinishOnClickListener implements DialogInterface.OnClickListener {
    final PbOsProductTask task;

    PbOsFinishOnClickListener(PbOsProductTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        task.activity.finish();
    }
}

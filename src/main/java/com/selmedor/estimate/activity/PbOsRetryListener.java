/*
 * Confirm button of the network error dialog in PbOsProductTask.postExecute: loads the PB and OS
 * lists again (the cancel button, PbOsFinishOnClickListener, closes the activity instead).
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class PbOsRetryListener implements DialogInterface.OnClickListener {
    final PbOsProductTask task;

    PbOsRetryListener(PbOsProductTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        task.activity.loadPbOsProducts();
    }
}

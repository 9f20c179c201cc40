/*
 * Dialog button listener that reruns the background loading of the activity reached through the
 * given LoadDataTask, ignoring which button was pressed.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class IntroRetryListener implements DialogInterface.OnClickListener {
    final LoadDataTask holder;

    IntroRetryListener(final LoadDataTask loadDataTask) {
        this.holder = loadDataTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.holder.activity.runInBackground();
    }
}

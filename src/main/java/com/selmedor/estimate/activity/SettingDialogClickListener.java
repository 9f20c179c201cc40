package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class SettingDialogClickListener implements DialogInterface.OnClickListener {
    final LoadDataTask holder;

    SettingDialogClickListener(final LoadDataTask loadDataTask) {
        this.holder = loadDataTask;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.holder.activity.runInBackground();
    }
}

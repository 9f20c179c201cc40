package com.selmedor.estimate.activity;

import android.content.DialogInterface;

import com.selmedor.estimate.util.CipherKeyStore;

class WriteCancelListener implements DialogInterface.OnClickListener {
    final WriteActivity activity;

    WriteCancelListener(WriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CipherKeyStore.clearWriteImageCache(this.activity);
        this.activity.finish();
    }
}

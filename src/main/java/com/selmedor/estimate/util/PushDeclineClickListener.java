/*
 * Records a refusal of push notifications: the answered flag is set true, both agree flags false,
 * DataManager.addPushInfo is called with "0", and the follow-up dialog is shown with false and the
 * same callback.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.content.DialogInterface;

import com.selmedor.estimate.network.DataManager;

final class PushDeclineClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final DialogHelper.ConfirmCallback callback;

    PushDeclineClickListener(Context context, DialogHelper.ConfirmCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PrefsStore.setPushConfirm(context, true);
        PrefsStore.setInitPushAgree(context, false);
        PrefsStore.setPushAgree(context, false);
        new DataManager(context).addPushInfo("0");
        // The follow-up dialog opens before this one is dismissed.
        DialogHelper.showPushConfirmDialog(context, false, callback);
        dialogInterface.dismiss();
    }
}

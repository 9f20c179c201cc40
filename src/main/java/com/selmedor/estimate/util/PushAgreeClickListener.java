/*
 * Records agreement to push notifications. It sets three preference flags to true, calls
 * DataManager.addPushInfo with "1", and shows the follow-up confirmation dialog with the same
 * callback before this dialog is dismissed.
 */
package com.selmedor.estimate.util;

import android.content.Context;
import android.content.DialogInterface;

import com.selmedor.estimate.network.DataManager;

final class PushAgreeClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final DialogHelper.ConfirmCallback callback;

    PushAgreeClickListener(Context context, DialogHelper.ConfirmCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The push-confirm flag marks that the user has answered, so it is set to true on both
        // agree and decline.
        PrefsStore.setPushConfirm(context, true);
        PrefsStore.setInitPushAgree(context, true);
        PrefsStore.setPushAgree(context, true);
        new DataManager(context).addPushInfo("1");
        DialogHelper.showPushConfirmDialog(context, true, callback);
        dialogInterface.dismiss();
    }
}

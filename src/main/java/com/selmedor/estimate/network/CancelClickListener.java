/*
 * Handles the cancel button of the network error dialog. It logs the call's tag, hides the loading
 * indicator and closes the dialog without sending the request again.
 */
package com.selmedor.estimate.network;

import android.content.DialogInterface;

import com.selmedor.estimate.util.Logger;

class CancelClickListener implements DialogInterface.OnClickListener {
    final DataManager.ApiCall holder;

    CancelClickListener(DataManager.ApiCall holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Logger.debug("call fail -> cancel: %s", holder.tag);

        holder.dismissLoading();
        dialogInterface.dismiss();
    }
}

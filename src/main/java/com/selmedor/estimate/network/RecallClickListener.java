/*
 * Handles the retry button of the network error dialog. It closes the dialog, replaces the
 * holder's call with a clone, since a Retrofit call can be executed only once, and sends it again.
 */
package com.selmedor.estimate.network;

import android.content.DialogInterface;

import com.selmedor.estimate.util.Logger;

class RecallClickListener implements DialogInterface.OnClickListener {
    final DataManager.ApiCall holder;

    RecallClickListener(DataManager.ApiCall holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Logger.debug("call fail -> recall: %s", holder.tag);
        dialogInterface.dismiss();

        holder.call = holder.call.clone();
        holder.call();
    }
}

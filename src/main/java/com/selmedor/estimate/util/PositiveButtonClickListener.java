/*
 * Runs the confirm callback's positive action, then dismisses the dialog.
 */
package com.selmedor.estimate.util;

import android.content.DialogInterface;

final class PositiveButtonClickListener implements DialogInterface.OnClickListener {
    final DialogHelper.ConfirmCallback callback;

    PositiveButtonClickListener(DialogHelper.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The callback runs first, so a null callback throws before the dialog is dismissed.
        callback.onPositiveButtonClicked();
        dialogInterface.dismiss();
    }
}

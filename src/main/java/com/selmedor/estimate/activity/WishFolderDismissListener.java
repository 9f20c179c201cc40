/*
 * Dialog button handler of the cart button flow that only dismisses the dialog it belongs to.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class WishFolderDismissListener implements DialogInterface.OnClickListener {
    final WishFolderCartButtonListener listener;

    WishFolderDismissListener(WishFolderCartButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

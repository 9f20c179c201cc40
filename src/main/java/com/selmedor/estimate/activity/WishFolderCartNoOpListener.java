/*
 * Dialog button handler with an empty body, for a button of the cart button flow that needs no
 * action.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class WishFolderCartNoOpListener implements DialogInterface.OnClickListener {
    final WishFolderCartButtonListener listener;

    WishFolderCartNoOpListener(WishFolderCartButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

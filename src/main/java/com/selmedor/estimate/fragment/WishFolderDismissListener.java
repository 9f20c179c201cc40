/*
 * Cancel button of the folder delete confirmation: it only dismisses the dialog, so no request is
 * queued and wishFolderList is left as it was.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

class WishFolderDismissListener implements DialogInterface.OnClickListener {
    final CartMenuActionListener listener;

    WishFolderDismissListener(CartMenuActionListener listener) {
        this.listener = listener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * A dialog button listener that only dismisses the dialog it was clicked in; onClick reads neither
 * the stored WishFolderClickListener nor the button index.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final WishFolderClickListener dialog;

    DialogDismissListener(WishFolderClickListener wishFolderClickListener) {
        this.dialog = wishFolderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

/*
 * Dialog button listener tied to a wish-folder product activity; its click handler is empty, so a
 * press triggers no action of its own.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class WishFolderDialogListener implements DialogInterface.OnClickListener {
    final WishFolderProductActivity activity;

    WishFolderDialogListener(WishFolderProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

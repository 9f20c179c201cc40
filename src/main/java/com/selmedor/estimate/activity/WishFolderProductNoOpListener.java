/*
 * Dialog button handler with an empty body, attached to the wish folder product activity, for a
 * button that needs no action.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class WishFolderProductNoOpListener implements DialogInterface.OnClickListener {
    final WishFolderProductActivity activity;

    WishFolderProductNoOpListener(WishFolderProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}

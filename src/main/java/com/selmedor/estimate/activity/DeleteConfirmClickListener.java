/*
 * Positive-button handler for the delete confirmation. It deletes the checked wish-folder
 * products, but only when at least one item is checked.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    final WishFolderCartButtonListener owner;

    DeleteConfirmClickListener(WishFolderCartButtonListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A NullPointerException thrown during deletion is printed and swallowed, so the dialog
        // still closes.
        if (this.owner.activity.checkItemManager.getAllItem().size() > 0) {
            try {
                this.owner.activity.deleteSelectedProducts();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        }
    }
}

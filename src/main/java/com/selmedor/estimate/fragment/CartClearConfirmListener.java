package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

/**
 * Confirms the cart clear, closing the dialog first and then deleting as many options as there are
 * checked items.
 */
class CartClearConfirmListener implements DialogInterface.OnClickListener {
    final WishFolderSaveListener dialog;

    CartClearConfirmListener(WishFolderSaveListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The count comes from checkItemManager when clicked, so items checked later are included.
        dialog.cartHolder.cartFragment.deleteOptions(dialog.cartHolder.cartFragment.checkItemManager.size());
    }
}

package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

/**
 * Cancel on the overwrite question: closes it and opens the save dialog again (confirmSaveCart),
 * where the folder picked before (selectedIndex) is still selected.
 */
class FolderOverwriteCancelListener implements DialogInterface.OnClickListener {
    final WishFolderSaveListener dialog;

    FolderOverwriteCancelListener(WishFolderSaveListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        // The count comes from checkItemManager when clicked, so items checked later are included.
        dialog.cartHolder.fragment.confirmSaveCart(dialog.cartHolder.fragment.checkItemManager.size());
    }
}

/*
 * On confirm, saves the cart into the folder chosen in the spinner, reloads the wish folder list
 * and clears the fragment's selection.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

class CartMoveConfirmListener implements DialogInterface.OnClickListener {
    final WishFolderSaveListener dialog;

    CartMoveConfirmListener(WishFolderSaveListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Spinner index 0 is the prompt, so the position minus one gives the folder index; for
        // example, position 3 gives folder 2.
        dialog.cartHolder.fragment.saveCartToFolder(dialog.folderSpinner.getSelectedItemPosition() - 1, dialog.folderSpinner.getSelectedItem().toString(), false, true);
        dialog.cartHolder.fragment.loadWishFolderList();
        dialog.cartHolder.fragment.selectedIndex = -1;
    }
}

/*
 * Closes the dialog whose button was pressed and also dismisses the cart fragment's loading
 * dialog, so neither stays on screen after the user backs out.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

class CartDialogDismissListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;
    CartDialogDismissListener(CartFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.dismissLoadingDialog();
    }
}

/*
 * Dialog button listener whose click does nothing; AlertDialog closes itself after a button press,
 * so the button only dismisses the dialog.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

class CartDialogEmptyListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    CartDialogEmptyListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}

/*
 * Dialog button listener that performs no action on click; the button press only closes the
 * dialog, which AlertDialog does by itself.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

class CartDialogIgnoreListener implements DialogInterface.OnClickListener {
    final CartFragment fragment;

    CartDialogIgnoreListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
    }
}

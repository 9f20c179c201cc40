/*
 * Closes the login prompt dialog when its cancel button is pressed; the stored fragment is not
 * touched.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

class LoginDialogCancelListener implements DialogInterface.OnClickListener {

    private final CartFragment fragment;


    LoginDialogCancelListener(CartFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

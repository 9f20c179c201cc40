package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnClickListener {

    private final CartFragment fragment;


    DialogDismissListener2(CartFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * Only dismisses the dialog; the fragment is not used.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

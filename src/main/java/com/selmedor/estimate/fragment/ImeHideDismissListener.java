/*
 * Dialog button listener that hides the soft keyboard for the given view and then dismisses the
 * dialog; onClick never reads the stored WishFolderClickListener.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.selmedor.estimate.util.KeyboardHelper;

class ImeHideDismissListener implements DialogInterface.OnClickListener {
    final WishFolderClickListener dialog;
    final View view;

    ImeHideDismissListener(WishFolderClickListener wishFolderClickListener, View view) {
        this.dialog = wishFolderClickListener;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        KeyboardHelper.hideIme(this.view);
        dialogInterface.dismiss();
    }
}

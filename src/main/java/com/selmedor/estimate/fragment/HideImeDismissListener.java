/*
 * Dialog button action that hides the soft keyboard of the given input field, then dismisses the
 * dialog. The holder is stored but the click never reads it.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.widget.EditText;

import com.selmedor.estimate.util.KeyboardHelper;

class HideImeDismissListener implements DialogInterface.OnClickListener {
    final EditText input;
    final CartFolderSaveLoader holder;

    HideImeDismissListener(CartFolderSaveLoader holder, EditText input) {
        this.holder = holder;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KeyboardHelper.hideIme(input);
        dialog.dismiss();
    }
}

/*
 * Confirm-button listener for the group-name dialog. It reads the group_name field from the dialog
 * view and passes the new text to the fragment, which it reaches through the
 * WishFolderClickListener.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.KeyboardHelper;

/**
 * Renames the checked folder to the edited group name after hiding the keyboard.
 */
class GroupNameConfirmListener implements DialogInterface.OnClickListener {
    final WishFolderClickListener dialog;
    final String originalName;
    final View view;

    GroupNameConfirmListener(WishFolderClickListener wishFolderClickListener, View view, String originalName) {
        this.dialog = wishFolderClickListener;
        this.view = view;
        this.originalName = originalName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        KeyboardHelper.hideIme(this.view);
        EditText editText = (EditText) ButterKnife.findById(this.view, R.id.group_name);
        // Only a non-empty name that differs from originalName is passed on. For example, leaving
        // "Home" unchanged or clearing the field calls nothing.
        if (!TextUtils.isEmpty(editText.getText()) && !TextUtils.equals(this.originalName, editText.getText())) {
            this.dialog.fragment.modifyFolderName(editText.getText().toString());
        }
    }
}

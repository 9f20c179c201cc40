/*
 * Keeps the folder save dialog in step with the typed group name. While the field is empty, the
 * spinner is enabled and the dialog's positive button is disabled. Once the field holds any text,
 * the spinner is disabled and the positive button is enabled.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Spinner;

import com.selmedor.estimate.util.Logger;

class GroupNameTextWatcher implements TextWatcher {
    final CartFolderSaveLoader fragment;
    final Spinner spinner;
    GroupNameTextWatcher(CartFolderSaveLoader loader, Spinner sp) {
        fragment = loader;
        spinner = sp;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logger.d("s=%s, start=%d, before=%d, count=%d", s, start, before, count);
        // Typing and picking from the spinner exclude each other: one typed character gives length
        // 1 and disables the spinner, and deleting it gives 0 and enables it again.
        spinner.setEnabled(s.length() == 0);
        if (s.length() != 0) {
            fragment.fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        } else {
            fragment.fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

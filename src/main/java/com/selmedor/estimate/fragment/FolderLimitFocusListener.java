/*
 * Applies the same ten-folder limit as FolderLimitClickListener when the name field gains focus:
 * with folderCount at 10 or more it shows the closable snackbar on the dialog window and sets the
 * field to TYPE_NULL. Losing focus, or having fewer than ten folders, changes nothing.
 */
package com.selmedor.estimate.fragment;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.DialogHelper;

class FolderLimitFocusListener implements View.OnFocusChangeListener {
    final CartFolderSaveLoader fragment;
    final EditText editText;
    FolderLimitFocusListener(CartFolderSaveLoader fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (fragment.fragment.folderCount >= 10 && hasFocus) {
            DialogHelper.showCloseSnackbar(fragment.fragment.dialog.getWindow().getDecorView(), fragment.fragment.getString(R.string.alert_cart_folder_count_error), fragment.fragment.getContext());
            editText.setInputType(InputType.TYPE_NULL);
        }
    }
}

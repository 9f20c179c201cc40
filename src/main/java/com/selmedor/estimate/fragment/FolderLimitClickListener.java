/*
 * Enforces a ten-folder limit for naming a new folder: a tap on the name field, while the owning
 * fragment's folderCount is 10 or more, shows a closable snackbar on the dialog's window and
 * switches the field's input type to TYPE_NULL. Below ten the tap does nothing, and the input type
 * is not restored here.
 */
package com.selmedor.estimate.fragment;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;

class FolderLimitClickListener implements View.OnClickListener {
    final CartFolderSaveLoader fragment;
    final EditText editText;
    FolderLimitClickListener(CartFolderSaveLoader fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        Logger.d("folderCount="+fragment.fragment.folderCount);
        if (fragment.fragment.folderCount >= 10) {
            DialogHelper.showCloseSnackbar(fragment.fragment.dialog.getWindow().getDecorView(), fragment.fragment.getString(R.string.alert_cart_folder_count_error),
                    fragment.fragment.getContext());
            editText.setInputType(InputType.TYPE_NULL);
        }
    }
}

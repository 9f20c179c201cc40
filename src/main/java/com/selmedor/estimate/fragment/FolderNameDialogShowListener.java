/*
 * Runs when the folder save dialog appears: it keeps the OK button disabled while the name field
 * is empty and puts a click listener on the dialog's content view. It relies on
 * CartFolderSaveLoader storing the dialog in the fragment before calling show.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class FolderNameDialogShowListener implements DialogInterface.OnShowListener {
    final CartFolderSaveLoader owner;
    final EditText nameInput;

    FolderNameDialogShowListener(CartFolderSaveLoader loader, EditText text) {
        owner = loader;
        nameInput = text;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (TextUtils.isEmpty(nameInput.getText())) {
            // An AlertDialog's buttons exist only once it is shown, which is why OK is disabled
            // here rather than while building the dialog.
            owner.fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }

        View view = owner.fragment.dialog.findViewById(android.R.id.content);
        // findViewById can return null; the listener is then skipped.
        if (view != null) {
            view.setOnClickListener(new FolderNameHideImeClickListener(this));
        }
    }
}

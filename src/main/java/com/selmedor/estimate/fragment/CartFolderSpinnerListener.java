/*
 * Reacts to picks in the folder spinner of the cart save dialog. Picking a folder locks the name
 * field and enables the positive button. Going back to the prompt entry unlocks the name field.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

class CartFolderSpinnerListener implements AdapterView.OnItemSelectedListener {
    final CartFolderSaveLoader folderDialog;
    final EditText nameField;

    CartFolderSpinnerListener(CartFolderSaveLoader folderDialog, EditText nameField) {
        this.folderDialog = folderDialog;
        this.nameField = nameField;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // index 0: prompt
        if (position > 0) {
            // Any position above 0 is a real folder entry, so no new name is typed and the field
            // is disabled.
            folderDialog.fragment.setNameFieldEnabled(nameField, false);
            folderDialog.fragment.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        } else {
            folderDialog.fragment.setNameFieldEnabled(nameField, true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

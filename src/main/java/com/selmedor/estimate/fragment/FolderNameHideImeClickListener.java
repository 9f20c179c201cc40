/*
 * Click listener that passes the clicked view to KeyboardHelper.hideIme; it keeps its owning
 * dialog listener as a field.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.util.KeyboardHelper;

class FolderNameHideImeClickListener implements View.OnClickListener {
    final FolderNameDialogShowListener owner;

    FolderNameHideImeClickListener(FolderNameDialogShowListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        KeyboardHelper.hideIme(v);
    }
}

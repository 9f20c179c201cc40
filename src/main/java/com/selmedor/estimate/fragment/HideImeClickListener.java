/*
 * Hides the on-screen keyboard through KeyboardHelper, passing the view that was clicked.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.util.KeyboardHelper;

class HideImeClickListener implements View.OnClickListener {
    final CartFolderSaveLoader loader;
    HideImeClickListener(CartFolderSaveLoader l) {
        loader = l;
    }
    @Override
    public void onClick(View view) {
        KeyboardHelper.hideIme(view);
    }
}

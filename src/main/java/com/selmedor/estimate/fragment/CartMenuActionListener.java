/*
 * Handles the rename and delete controls of the cart menu. Menu positions are one-based against
 * the fragment's wishFolders, so position 2 means wishFolders.get(1), and callers must pass a
 * position of at least 1. A rename goes straight to request 200. A delete first asks for
 * confirmation, and on OK WishFolderDeleteConfirmListener queues request 300.
 */
package com.selmedor.estimate.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.CartMenuAdapter;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.util.PrefsStore;

class CartMenuActionListener implements CartMenuAdapter.OnControlClickListener {
    final CartFragment fragment;

    CartMenuActionListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.selmedor.estimate.adapter.CartMenuAdapter.OnControlClickListener
    public void onModifyClick(View view, int position, String folderName) {
        // Records which menu entry is being renamed. After a successful rename,
        // CartWishFolderUpdateTask compares it with the current cart index to decide whether to
        // retitle the screen.
        PrefsStore.setModifiedCartIndex(this.fragment.getContext(), position);
        Bundle bundle = new Bundle();
        // CartWishFolderUpdateTask reads these two keys: the new name and the folder whose
        // sequence number is sent.
        bundle.putString("wishfolder_new_name", folderName);
        bundle.putParcelable("wishfolder_data", (Parcelable) this.fragment.wishFolders.get(position - 1));
        this.fragment.queryLoad(200, bundle);
    }

    @Override // com.selmedor.estimate.adapter.CartMenuAdapter.OnControlClickListener
    public void onDeleteClick(View view, int position) {
        // The folder name fills the placeholder of the confirmation question. OK passes the same
        // position on, and cancel only dismisses the dialog.
        String folderName = this.fragment.wishFolders.get(position - 1).getEstimateGroupName();
        String message = String.format(this.fragment.getString(R.string.wish_folder_delete_question), folderName);
        new AlertDialog.Builder(new ContextThemeWrapper(this.fragment.getContext(), R.style.Estimate_Dialog_Text)).setTitle(message).setPositiveButton(this.fragment.getString(R.string.ok), new WishFolderDeleteConfirmListener(this, position)).setNegativeButton(this.fragment.getString(R.string.cancel), new WishFolderDismissListener(this)).create().show();
    }
}

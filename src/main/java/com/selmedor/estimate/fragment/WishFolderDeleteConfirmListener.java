/*
 * Confirms a folder delete. It puts the chosen folder into a new single-entry wishFolderList, then
 * queues request 300, which deletes the folders in that list.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

import java.util.ArrayList;

class WishFolderDeleteConfirmListener implements DialogInterface.OnClickListener {
    final int position;
    final CartMenuActionListener listener;

    WishFolderDeleteConfirmListener(CartMenuActionListener listener, int i) {
        this.listener = listener;
        this.position = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.listener.fragment.wishFolderList = new ArrayList();
        // The menu position is one-based, so position 1 selects wishFolders index 0.
        this.listener.fragment.wishFolderList.add(this.listener.fragment.wishFolders.get(this.position - 1));
        this.listener.fragment.queryLoad(300, null);
    }
}

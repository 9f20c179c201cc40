/*
 * Confirm handler for the folder delete dialog: it asks the fragment to delete groups only while
 * its check manager still holds at least one checked folder; otherwise pressing OK does nothing.
 */
package com.selmedor.estimate.fragment;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final WishFolderClickListener parent;
    DeleteConfirmListener(WishFolderClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (parent.fragment.checkItemManager.getAllItem().size() > 0) {
            parent.fragment.requestDeleteGroup();
        }
    }
}

/*
 * Adapts CheckedItemMap's item-check callback for a WishFolderFragment, holding the fragment so a
 * check event can reach it.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.util.CheckedItemMap;

class WishFolderCheckListener implements CheckedItemMap.OnItemCheckedListener {
    final WishFolderFragment fragment;

    WishFolderCheckListener(WishFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChecked(View view, boolean checked, int position, Object data) {
    }
}

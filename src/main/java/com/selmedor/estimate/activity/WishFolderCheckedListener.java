/*
 * Check-state listener for the folder's items. Any check or uncheck, whatever the view, position
 * or item, makes the activity recompute its total price.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.util.CheckedItemMap;

class WishFolderCheckedListener implements CheckedItemMap.OnItemCheckedListener {
    final WishFolderProductActivity activity;

    WishFolderCheckedListener(WishFolderProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChecked(View view, boolean checked, int position, Object item) {
        this.activity.updateTotalPrice();
    }
}

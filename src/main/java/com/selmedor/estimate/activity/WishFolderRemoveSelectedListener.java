/*
 * Dialog button handler that removes each position key of the given map from the wish folder's
 * check manager. It then refreshes the adapter so the affected rows redraw.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Set;

class WishFolderRemoveSelectedListener implements DialogInterface.OnClickListener {
    final WishFolderProductActivity activity;
    final HashMap positionMap;

    WishFolderRemoveSelectedListener(WishFolderProductActivity activity, HashMap hashMap) {
        this.activity = activity;
        this.positionMap = hashMap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Keys must be Integer positions, because each one is assigned to an Integer; the map's
        // values are never read.
        for (Integer position : (Set<Integer>) this.positionMap.keySet()) {
            this.activity.checkItemManager.remove(position);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}

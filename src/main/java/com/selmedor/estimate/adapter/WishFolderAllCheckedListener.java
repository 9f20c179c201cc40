/*
 * Keeps the wish folder header's all-check box in step with checkManager: on each all-checked
 * notification, the box is set checked exactly when the checked count equals getCartItemCount(),
 * the number of data items.
 */
package com.selmedor.estimate.adapter;

import com.selmedor.estimate.util.CheckedItemMap;

class WishFolderAllCheckedListener implements CheckedItemMap.OnAllCheckedListener {
    final WishFolderAdapter adapter;
    final CartAdapter.HeaderHolder holder;

    WishFolderAllCheckedListener(WishFolderAdapter adapter, CartAdapter.HeaderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAllChecked() {
        holder.allCheck.setChecked(adapter.checkManager.size() == adapter.getCartItemCount());
    }
}

/*
 * Keeps the cart header's all-check box in step with the check map: whenever the map reports a
 * change, the box is checked only if the number of checked items equals getCartItemCount().
 */
package com.selmedor.estimate.adapter;

import com.selmedor.estimate.util.CheckedItemMap;

class CartAllCheckedListener implements CheckedItemMap.OnAllCheckedListener {
    final CartAdapter adapter;
    final CartAdapter.HeaderHolder holder;

    CartAllCheckedListener(CartAdapter adapter, CartAdapter.HeaderHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onAllChecked() {
        // With 3 cart items and 3 checked the box turns on; with 2 of 3 checked it turns off.
        holder.allCheck.setChecked(adapter.checkManager.size() == adapter.getCartItemCount());
    }
}

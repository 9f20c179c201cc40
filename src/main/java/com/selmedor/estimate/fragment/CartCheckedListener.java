/*
 * Reacts to a cart row's check toggle: it stores the new state on the row's CartItem and then has
 * the cart fragment recompute the total price and the overall check state.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.CheckedItemMap;

class CartCheckedListener implements CheckedItemMap.OnItemCheckedListener {
    final CartFragment fragment;
    CartCheckedListener(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public void onChecked(View itemView, boolean isChecked, int position, Object data) {
        ((CartItem) data).setChecked(isChecked);

        fragment.refreshTotalPrice();
        fragment.refreshCheckState();
    }
}

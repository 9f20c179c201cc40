/*
 * Applies a cart choice from the cart menu and then closes the menu. Type 0 goes to the default
 * cart. A positive type stores the product position and cart type, then refreshes the menu and
 * saves. Every type, including a negative one that only stores the index, ends by hiding the menu,
 * resetting the toolbar arrow and item control mode, and clearing two static flags on
 * CartFragment.
 */
package com.selmedor.estimate.fragment;

import android.util.Log;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.CartMenuAdapter;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.PrefsStore;

import java.util.List;

/**
 * Switches carts from the menu. Type 0 selects the default cart, and type n > 0 selects product
 * position n-1.
 */
class CartMenuChangeListener implements CartMenuAdapter.OnCartChangeClickListener {
    final CartFragment fragment;

    CartMenuChangeListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.selmedor.estimate.adapter.CartMenuAdapter.OnCartChangeClickListener
    public void onCartChangeClick(View view, int type) {
        Log.d("cartlog", "CartMenuList Click Position=" + type);
        // The chosen type is stored as the cart index before branching, even when it matches
        // neither branch.
        PrefsStore.setCartIndex(this.fragment.getContext(), type);
        if (type == 0) {
            this.fragment.changeToDefaultCart();
        } else if (type > 0) {
            // A position of -1 means no product cart is selected yet. Only then is itemsByPosition
            // rebuilt from a snapshot of all current items, keyed 0..n-1, so later switches keep
            // that first snapshot.
            if (this.fragment.productPosition == -1) {
                this.fragment.itemsByPosition.clear();
                List<CartItem> orgItems = this.fragment.checkItemManager.getAllItem();
                for (int i = 0; i < orgItems.size(); i++) {
                    this.fragment.itemsByPosition.put(i, orgItems.get(i));
                }
            }
            try {
                // For example, type 3 sets productPosition 2 and stores cart type 3. The save text
                // is set on the first button, which is then hidden.
                this.fragment.productPosition = type - 1;
                PrefsStore.setCartType(this.fragment.getContext(), type);
                this.fragment.mFirstBtn.setText(this.fragment.getString(R.string.save));
                this.fragment.mFirstBtn.setVisibility(View.GONE);
                this.fragment.refreshCartMenuAndSave(true);
            } catch (Exception e) {
                // A failure here is only logged, and the menu still closes below.
                Log.e("cartlog", "error=" + e.getMessage());
            }
        }
        this.fragment.setCartMenuLayoutVisible(false);
        this.fragment.setCenterButtonArrow(false);
        this.fragment.setItemControlMode(false);
        CartFragment.mToolbarCenterButtonCheck = false;
        CartFragment.isVisible = false;
    }
}

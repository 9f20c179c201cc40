/*
 * Opens the product info web view for a tapped cart row and sends an analytics event carrying that
 * product's seq.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.CartAdapter;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class CartItemClickHandler implements CartAdapter.OnItemClickListener {
    final CartFragment cartFragment;

    CartItemClickHandler(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onItemClick(View view, int position)
    {
        // Taps are ignored while cartItems is empty, and otherwise the row position indexes
        // cartItems directly, so it must lie within that list.
        if (this.cartFragment.cartItems.size() > 0) {
            view.findViewById(R.id.cart_product_name);
            CartItem cartItem = (CartItem) cartFragment.cartItems.get(position);
            IntentNavigator.startProductInfoNewWebViewActivity(cartFragment.getActivity(), cartItem.getProductSeq());
            AnalyticsTracker.sendEventTracker(this.cartFragment.getActivity().getApplication(), this.cartFragment.getString(R.string.new_category_cart), cartFragment.getString(R.string.action_product_info), cartItem.getProductSeq());
        }
    }
}

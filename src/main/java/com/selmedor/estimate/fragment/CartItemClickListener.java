/*
 * Opens the product-info web view for a tapped row of the cart fragment's PB product list and
 * sends an analytics event that carries that product's sequence number. A tap only acts when
 * cartItems is non-empty, and a position beyond pbProducts is caught and its stack trace printed.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.PBListAdapter;
import com.selmedor.estimate.data.model.PBProductGoodModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class CartItemClickListener implements PBListAdapter.ItemClickListener {
    final CartFragment cartFragment;

    CartItemClickListener(CartFragment fragment) {
        cartFragment = fragment;
    }

    @Override
    public void onItemClick(View view, int i) {
        try {
            if (cartFragment.cartItems.size() > 0) {
                PBProductGoodModel product = cartFragment.pbProducts.get(i);
                IntentNavigator.startProductInfoNewWebViewActivity(cartFragment.getActivity(), product.getProductSeq());
                // The analytics value is the product sequence parsed with Integer.parseInt, so the
                // sequence must be a numeric string.
                AnalyticsTracker.sendEventTracker(cartFragment.getActivity().getApplication(), cartFragment.getString(R.string.new_category_cart), cartFragment.getString(R.string.action_assembly_as), cartFragment.getString(R.string.label_product_information), Integer.parseInt(product.getProductSeq()));
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Opens the product info web view for an OS list item tapped in the cart, then sends an analytics
 * event whose value is the product sequence as an integer. Nothing happens while the fragment's
 * cartItems list is empty.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.OSListAdapter;
import com.selmedor.estimate.data.model.ShareCartProductModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class CartProductClickListener implements OSListAdapter.OnItemClickListener {
    final CartFragment cartFragment;

    CartProductClickListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onItemClick(View v, int position) {

        if (cartFragment.cartItems.size() > 0) {
            ShareCartProductModel item = cartFragment.osProducts.get(position);

            IntentNavigator.startProductInfoNewWebViewActivity(cartFragment.getActivity(), item.getProductSeq());

            // Integer.parseInt throws NumberFormatException if the product sequence is not a plain
            // decimal number; the product screen has already been started by then.
            AnalyticsTracker.sendEventTracker(cartFragment.getActivity().getApplication(), cartFragment.getString(R.string.new_category_cart), cartFragment.getString(R.string.action_os), cartFragment.getString(R.string.label_product_information), Integer.parseInt(item.getProductSeq()));
        }
    }
}

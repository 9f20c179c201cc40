/*
 * Reacts to the checkbox in the cart's OS list for CartFragment. Checking adds the OS product at
 * the clicked position to category "901" of the cart manager picked by the stored cart type,
 * unless that cart is already full. Unchecking removes that category's product. Either way the
 * fragment's checked items, empty state and total price are then refreshed. Every click first
 * turns the stored AS-and-OS message flag off.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.OSListAdapter;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.ShareCartProductModel;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.PrefsStore;

class CartOsCheckListener implements OSListAdapter.OnOsCartClickListener {
    final CartFragment cartFragment;

    CartOsCheckListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClickOsCart(View v, int position) {

        PrefsStore.setAsAndOsMessage(cartFragment.getActivity(), false);

        CheckBox osCheckBox = ((CheckBox) v);
        if (osCheckBox.isChecked()) {
            int cartType = PrefsStore.getCartType(cartFragment.getContext());

            // When the cart is at its maximum, the box is unchecked again and a snackbar is shown,
            // so the checkbox does not show a product that was not added.
            if (cartType == 0 ? CartManager2.getInstance().isMaxCartCount(cartFragment.getContext()) : CartManager.getInstance().isMaxCartCount
                (cartFragment.getContext())) {
                osCheckBox.setChecked(false);
                DialogHelper.showCloseSnackbar(cartFragment.mCartLayout, cartFragment.getString(R
                    .string.alert_max_cart_count_message), cartFragment.getContext());
                return;
            }

            osCheckBox.setChecked(true);

            CategoryModel category = cartType == 0 ? CartManager2
                .getInstance().getCategory("901") : CartManager.getInstance().getCategory("901");
            try {
                // If position is outside osProducts, the exception is caught and none of the
                // insert or refresh calls run.
                ShareCartProductModel item = cartFragment.osProducts.get(position);

                //position 위치에 추가.
                cartFragment.insertCartPBProduct(category, item, position);

                cartFragment.refreshEmptyState();
                cartFragment.syncCheckedItems();
                cartFragment.refreshTotalPrice();

            } catch (IndexOutOfBoundsException e) {
            }
        } else {
            osCheckBox.setChecked(false);

            CategoryModel category = PrefsStore.getCartType(cartFragment.getContext()) ==
                0 ? CartManager2.getInstance().getCategory("901") :
                CartManager.getInstance().getCategory("901");

            // Removal uses only the category; the clicked position is not used on this path.
            cartFragment.removeCartPBProduct(category);

            cartFragment.syncCheckedItems();
            cartFragment.refreshEmptyState();
            cartFragment.refreshTotalPrice();
        }
    }
}

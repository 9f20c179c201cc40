/*
 * Handles the checkbox on a PB product row of the cart fragment. Checking adds that product to the
 * cart under category "11101". If the cart is full or already holds an item of that category, the
 * box is unchecked and a snackbar explains why. Unchecking removes the product of that category.
 * After either change the fragment refreshes its empty state, its checked items and its total
 * price. The stored cart type picks the manager: 0 selects CartManager2, any other value
 * CartManager.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.PBListAdapter;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.data.model.PBProductGoodModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.PrefsStore;

class PbCartCheckListener implements PBListAdapter.PbCartClickListener {
    final CartFragment cartFragment;

    PbCartCheckListener(CartFragment fragment) {
        cartFragment = fragment;
    }

    @Override
    public void onClickPbCart(View view, int i) {
        // Clears this preference flag on every tap, before either branch runs.
        PrefsStore.setAsAndOsMessage(cartFragment.getActivity(), false);
        CheckBox checkBox = (CheckBox) view;
        boolean isChecked = checkBox.isChecked();
        if (isChecked) {
            int cartType = PrefsStore.getCartType(cartFragment.getContext());
            boolean isMaxCartCount = cartType == 0 ? CartManager2.getInstance().isMaxCartCount(cartFragment.getContext()) : CartManager.getInstance().isMaxCartCount(cartFragment.getContext());
            if (isMaxCartCount) {
                // Puts the box back to unchecked, so it does not show a product that was never
                // added.
                checkBox.setChecked(false);
                CartFragment fragment = cartFragment;
                DialogHelper.showCloseSnackbar(fragment.mCartLayout, fragment.getString(R.string.alert_max_cart_count_message), cartFragment.getContext());
                return;
            }
            // Look for an item of category "11101" already in the cart
            int index = 0;
            int pbItemFound = 0;
            // Linear scan over cartItems that skips any entry that is not a CartItem and stops at
            // the first item whose link category is "11101".
            while (true) {
                if (index >= cartFragment.cartItems.size()) {
                    break;
                }
                Object obj = cartFragment.cartItems.get(index);
                if (obj instanceof CartItem) {
                    CartItem cartItem = (CartItem) obj;
                    if (cartItem.getLinkCategorySeq().equals("11101")) {
                        cartItem.getName();
                        pbItemFound = 1;
                        break;
                    }
                }
                index++;
            }
            if (pbItemFound != 0) {
                checkBox.setChecked(false);
                CartFragment fragment = cartFragment;
                DialogHelper.showCloseSnackbar(fragment.mCartLayout, fragment.getString(R.string.alert_cart_check_pb), cartFragment.getContext());
                return;
            }
            // insertCartPBProduct receives the row position i together with the category and the
            // product.
            checkBox.setChecked(true);
            CategoryModel category = cartType == 0 ? CartManager2.getInstance().getCategory("11101") : CartManager.getInstance().getCategory("11101");
            try {
                PBProductGoodModel product = cartFragment.pbProducts.get(i);
                cartFragment.insertCartPBProduct(category, product, i);
                cartFragment.refreshEmptyState();
                cartFragment.syncCheckedItems();
                cartFragment.refreshTotalPrice();
            } catch (IndexOutOfBoundsException ignored) {
                checkBox.setChecked(false);
            }
        } else {
            checkBox.setChecked(false);
            int cartType = PrefsStore.getCartType(cartFragment.getContext());
            CategoryModel category = cartType == 0 ? CartManager2.getInstance().getCategory("11101") : CartManager.getInstance().getCategory("11101");
            cartFragment.removeCartPBProduct(category);
            cartFragment.syncCheckedItems();
            cartFragment.refreshEmptyState();
            cartFragment.refreshTotalPrice();
        }
    }
}

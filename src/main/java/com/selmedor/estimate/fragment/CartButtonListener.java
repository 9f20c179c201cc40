/*
 * Handles the cart header's save, delete and select-all buttons for CartFragment, working directly
 * on the fragment's checkItemManager, adapter and layout. Save needs a logged-in user and at least
 * one checked item before it asks the fragment to confirm. Delete removes every checked item from
 * the cart manager chosen by the stored cart type. It then offers an undo snackbar backed by
 * CancelDeleteClickListener, which receives the removed items and keys. Select-all copies the
 * checkbox state to all items and refreshes the list and the total price.
 */
package com.selmedor.estimate.fragment;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.adapter.CartAdapter;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.List;

class CartButtonListener implements CartAdapter.OnHeaderClickListener {
    final CartFragment cartFragment;

    CartButtonListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onFirstButtonClick() {
        // A logged-out user is sent to LoginActivity with request code 100 and a scale-in
        // animation; nothing is saved in that case.
        if (!PrefsStore.isLogin(cartFragment.getContext())) {
            cartFragment.startActivityForResult(new Intent(cartFragment.getContext(),
                LoginActivity.class), 100);
            cartFragment.getActivity().overridePendingTransition(R.anim.enter_scale, R.anim.hold);
        } else if (cartFragment.checkItemManager.size() == 0) {
            DialogHelper.showCloseSnackbar(cartFragment.mCartLayout, cartFragment.getString(R.string
                .alert_need_check_save_product), cartFragment.getContext());
        } else {
            // The loading dialog is shown before confirmSaveCart, which receives the number of
            // checked items.
            cartFragment.showLoadingDialog();
            cartFragment.confirmSaveCart(cartFragment.checkItemManager.size());

            AnalyticsTracker.sendEventTracker(cartFragment.getActivity().getApplication(), R
                .string.category_cart_old, R.string.action_save, -1);
        }
    }

    @Override
    public void onSecondButtonClick() {
        if (cartFragment.checkItemManager.size() == 0) {
            DialogHelper.showCloseSnackbar(cartFragment.mCartLayout, cartFragment.getString(R.string
                .alert_need_check_delete_product), cartFragment.getContext());

        } else {
            // Read before checkItemManager.clear() below, because these lists are handed to the
            // undo listener.
            List allItem = cartFragment.checkItemManager.getAllItem();
            List allKeys = cartFragment.checkItemManager.getAllKeyList();

            int cartType = PrefsStore.getCartType(cartFragment.getContext());

            if (cartType == 0) {
                // The unchecked cast relies on checkItemManager holding only CartItem objects.
                for (CartItem checkItem : (List<CartItem>) allItem) {
                    Logger.debug("checkItem=%s, %s", checkItem.getName(), checkItem.getProductSeq
                        ());

                    String categorySeq = checkItem.getLinkCategorySeq();
                    CategoryModel category = CartManager2.getInstance().getCategory(categorySeq);
                    CartManager2.getInstance().removeProductToCart(cartFragment.getContext(),
                        category, checkItem);
                }
                // One count event is sent after all removals rather than one per item.
                CartManager2.getInstance().notifyCartCountEvent("0");

            } else {
                for (CartItem checkItem : (List<CartItem>) allItem) {
                    Logger.debug("checkItem=%s, %s", checkItem.getName(), checkItem.getProductSeq
                        ());

                    String categorySeq = checkItem.getLinkCategorySeq();
                    CategoryModel category = CartManager.getInstance().getCategory(categorySeq);
                    CartManager.getInstance().removeProductToCart(cartFragment.getContext(),
                        category, checkItem);
                }
                CartManager.getInstance().notifyCartCountEvent("0");
            }

            /**
             * 장바구니의 남은 개수 체크.
             */
            int requestFinish = 4;

            // requestFinish becomes 0 only when the active manager reports no products left;
            // otherwise it stays 4. For example, deleting 3 of 5 items leaves 2, so 4 is passed.
            int remaingItemCount = (cartType == 0 ? CartManager2
                .getInstance().getCartAllProductCount(cartFragment.getContext()) : CartManager
                .getInstance().getCartAllProductCount(cartFragment.getContext()));

            if (remaingItemCount == 0) {
                requestFinish = 0;
            }

            // The snackbar gets the removed items and keys and the value 4000; clicking its cancel
            // action re-inserts those items.
            DialogHelper.showDeleteCheckYnSnackbar(requestFinish, cartFragment.mCartLayout,
                cartFragment.getString(R.string.alert_cart_delete_message), cartFragment
                    .getString(R.string.cancel), new CancelDeleteClickListener(CartButtonListener
                    .this, allItem, allKeys), 4000);

            cartFragment.refreshEmptyState();
            cartFragment.checkItemManager.clear();
            cartFragment.refreshTotalPrice();

            Logger.debug("checkItem=%s, %d", ((CartItem) allItem.get(0)).getName(), allKeys.get(0));
        }
    }

    @Override
    public void onAllCheckButtonClick(View v) {
        // The clicked view is the select-all checkbox; its state after the click decides whether
        // every item becomes checked or unchecked.
        boolean isChecked = ((AppCompatCheckBox) v).isChecked();

        cartFragment.setAllItemsChecked(isChecked);
        // A full adapter refresh redraws every row's checkbox with the new state.
        cartFragment.cartAdapter.notifyDataSetChanged();

        cartFragment.refreshTotalPrice();
    }
}

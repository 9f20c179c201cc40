/*
 * Handles the plus, minus and delete actions on a cart row, each time reading the cart type from
 * PrefsStore to choose a store: type 0 uses CartManager2 and any other value uses CartManager.
 * Rows are looked up by position in cartFragment.cartItems, so adapter positions must match that
 * list. Only the non-zero cart type also calls saveEstimateBox after a change. Every action
 * refreshes the fragment's total price, and a delete also refreshes the empty state and checked
 * items and shows a snackbar whose cancel action puts the item back.
 */
package com.selmedor.estimate.fragment;

import android.util.Log;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.CartAdapter;
import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

class CartItemActionHandler implements CartAdapter.OnPlusMinusClickListener {
    final CartFragment cartFragment;

    CartItemActionHandler(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClickCountMinus(View view, int position)
    {
        // The item is read before the store changes its count, so the debug log shows the count
        // before the minus is applied.
        CartItem product = (CartItem)cartFragment.cartItems.get(position);
        Log.d("nhs", "productName=" + product.getName() + ", count=" + product.getCartCount());

        int i = PrefsStore.getCartType(cartFragment.getContext());
        if (i == 0) {
            CartManager2.getInstance().minusProduct(cartFragment.getContext(), product, product.getLinkCategorySeq());
        } else {
            CartManager.getInstance().minusProduct(cartFragment.getContext(), product, product.getLinkCategorySeq());
        }
        // The total is refreshed for both cart types, and only after the store has changed the
        // count.
        this.cartFragment.refreshTotalPrice();

        if (i != 0) {
            this.cartFragment.saveEstimateBox();
        }
    }

    @Override
    public void onClickCountPlus(View view, int position) {
        // The same lookup as for minus, so the log again shows the count before the plus.
        CartItem product = (CartItem)cartFragment.cartItems.get(position);
        Log.d("nhs", "productName=" + product.getName() + ", count=" + product.getCartCount());

        int i = PrefsStore.getCartType(cartFragment.getContext());
        if( 0 == i)
            CartManager2.getInstance().plusProduct(cartFragment.getContext(), product, product.getLinkCategorySeq());
        else {
            CartManager.getInstance().plusProduct(cartFragment.getContext(), product, product.getLinkCategorySeq());
        }
        cartFragment.refreshTotalPrice();
        if( 0 != i )
            cartFragment.saveEstimateBox();
    }

    // 개별항목 삭제 .
    @Override
    public void onClickItemDelete(View view, int position)
    {
        Logger.debug("CartFragment :::::: onClickItemDelete :::::: 항목별 삭제버튼 클릭하여 개별 삭제");
        // The flag is set to false before the lookup, so it stays false even when the position
        // turns out to be out of range.
        PrefsStore.setAsAndOsMessage(cartFragment.getActivity(), false);
        try
        {
            CartItem product = (CartItem)cartFragment.cartItems.get(position);
            String catSeq;
            int i = PrefsStore.getCartType(cartFragment.getContext());

            // Both branches find the category by the item's link category seq and remove the item
            // from it, and only type 0 sends the analytics event.
            if( 0 == i ) {
                catSeq = product.getLinkCategorySeq();
                CategoryModel categoryModel = CartManager2.getInstance().getCategory(catSeq);
                CartManager2.getInstance().removeProductToCart(cartFragment.getContext() , categoryModel, product);
                AnalyticsTracker.sendEventTracker(cartFragment.getActivity().getApplication(), R.string.new_category_cart, R.string.action_each_delete, -1);
            }
            else{
                catSeq = product.getLinkCategorySeq();
                CategoryModel categoryModel = CartManager.getInstance().getCategory(catSeq);
                CartManager.getInstance().removeProductToCart(cartFragment.getContext() , categoryModel, product);
            }

            // position is reused here to hold the number of products left in the cart after the
            // removal.
            if( 0 == i )
                position = CartManager2.getInstance().getCartAllProductCount(this.cartFragment.getContext());
            else{
                position = CartManager.getInstance().getCartAllProductCount(this.cartFragment.getContext());
            }

            if( 0 != i){
                this.cartFragment.saveEstimateBox();
            }

            // The remaining count only picks the snackbar type: deleting the last item leaves 0
            // and gives type 0, while any other count, such as 3, gives type 4.
            int snackbarType = position;
            if (position == 0)
                snackbarType = 0;
            else
                snackbarType = 4;

            // The cancel listener keeps the removed CartItem, so cancelling reinserts that same
            // object through CartItemDeleteCancelListener.
            DialogHelper.showDeleteCheckYnSnackbar(snackbarType, this.cartFragment.mCartLayout ,  this.cartFragment.getString(R.string.alert_cart_delete_message), this.cartFragment.getString(R.string.cancel), new CartItemDeleteCancelListener(this, product), 4000);
            // These refreshes run after the store update and the snackbar, so they read the cart
            // state as it is after the removal.
            this.cartFragment.refreshEmptyState();
            this.cartFragment.refreshTotalPrice();
            this.cartFragment.syncCheckedItems();
            return;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }
    }
}

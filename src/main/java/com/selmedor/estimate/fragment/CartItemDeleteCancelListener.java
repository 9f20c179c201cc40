/*
 * Undoes a single cart deletion when the snackbar's cancel action is clicked, by inserting the
 * CartItem kept since the delete back into the store chosen by the current cart type. The category
 * is looked up again by the item's link category seq, and the insert passes the fragment's current
 * checkedAll value. The fragment then refreshes its empty state and checked items, and only
 * non-zero cart types also save the estimate box.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

class CartItemDeleteCancelListener
        implements View.OnClickListener
{
    final CartItem cartProduct;
    final CartItemActionHandler parentActionListener;

    CartItemDeleteCancelListener(CartItemActionHandler parentActionListener, CartItem cartProduct)
    {
        this.parentActionListener = parentActionListener;
        this.cartProduct = cartProduct;
    }

    @Override
    public void onClick(View view)
    {
        CartItem cartItem = this.cartProduct;
        Logger.debug("delete cancel checkItem=", cartItem.getName());
        String catSeq = cartItem.getLinkCategorySeq();
        // The cart type is read when cancel is clicked, not when the item was deleted, so a type
        // change in between sends the insert to the other store.
        int i = PrefsStore.getCartType(this.parentActionListener.cartFragment.getContext());
        if( 0 == i )
        {
            CategoryModel category = CartManager2.getInstance().getCategory(catSeq);
            CartManager2.getInstance().insertProductToCart(this.parentActionListener.cartFragment.getContext(),  category, cartItem, true, 0, this.parentActionListener.cartFragment.checkedAll);
        }
        else {
            CategoryModel category = CartManager.getInstance().getCategory(catSeq);
            CartManager.getInstance().insertProductToCart(this.parentActionListener.cartFragment.getContext(),  category, cartItem, true, 0, this.parentActionListener.cartFragment.checkedAll);
        }
        this.parentActionListener.cartFragment.refreshEmptyState();
        this.parentActionListener.cartFragment.syncCheckedItems();
        if( 0 != i ){
            this.parentActionListener.cartFragment.saveEstimateBox();
        }
    }
}

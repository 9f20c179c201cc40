/*
 * Puts every item of a given list back into the cart when the delete is cancelled. For each item
 * it looks up the item's linked category and inserts the product again through CartManager2 when
 * the stored cart type is 0, or through CartManager otherwise. It then refreshes the fragment's
 * empty state, checked items and saved estimate, in that order.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.data.model.CategoryModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.List;

class CartDeleteCancelListener implements View.OnClickListener {
    final CartFragment fragment;
    final List cartItemCount;
    final List cartItems;

    /**
     * The first list holds CartItem objects and the second their counts, in the same order.
     */
    CartDeleteCancelListener(CartFragment fragment, List list, List list2) {
        this.fragment = fragment;
        this.cartItems = list;
        this.cartItemCount = list2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Clears the stored message flag before any item is reinserted.
        PrefsStore.setAsAndOsMessage(this.fragment.getContext(), false);
        for (int i = 0; i < this.cartItems.size(); i++) {
            CartItem cartItem = (CartItem) this.cartItems.get(i);
            // The count list is only logged here, but it must be at least as long as the item
            // list, or get(i) throws.
            Logger.debug("delete cancel checkItem=%s, %s, %d", cartItem.getName(), cartItem.getProductSeq(), this.cartItemCount.get(i));
            String linkSeq = cartItem.getLinkCategorySeq();
            // The cart type is read again for every item, so each insert goes to whichever manager
            // matches the stored type at that moment.
            if (PrefsStore.getCartType(this.fragment.getContext()) == 0) {
                CategoryModel category = CartManager2.getInstance().getCategory(linkSeq);
                CartManager2.getInstance().insertProductToCart(this.fragment.getContext(), category, cartItem, true, 0, this.fragment.checkedAll);
            } else {
                CategoryModel category2 = CartManager.getInstance().getCategory(linkSeq);
                CartManager.getInstance().insertProductToCart(this.fragment.getContext(), category2, cartItem, true, 0, this.fragment.checkedAll);
            }
        }
        // Runs once, after all inserts, so the view reflects the full restored list.
        this.fragment.refreshEmptyState();
        this.fragment.syncCheckedItems();
        this.fragment.saveEstimateBox();
    }
}

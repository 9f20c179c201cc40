/*
 * Undo action for a cart deletion: when clicked, it puts every item from the deleted selection
 * back into the cart, then refreshes the fragment's empty state. Each item's link category is
 * looked up, and the item is inserted through CartManager2 when the stored cart type is 0, or
 * through CartManager otherwise. Key i is logged next to item i, so checkedKeys is read in
 * parallel with checkedItems and must be at least as long.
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

class CancelDeleteClickListener implements View.OnClickListener {
    final CartButtonListener buttonListener;
    final List checkedItems;
    final List checkedKeys;

    CancelDeleteClickListener(CartButtonListener buttonListener, List checkedItems, List checkedKeys) {
        this.buttonListener = buttonListener;
        this.checkedItems = checkedItems;
        this.checkedKeys = checkedKeys;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < checkedItems.size(); i++) {
            CartItem checkItem = (CartItem) checkedItems.get(i);
            Logger.debug("delete cancel checkItem=%s, %s, %d", checkItem.getName(), checkItem.getProductSeq(), checkedKeys.get(i));

            String categorySeq = checkItem.getLinkCategorySeq();
            // The cart type is read inside the loop, so each item goes to whichever manager is
            // current when the undo is clicked.
            if (PrefsStore.getCartType(buttonListener.cartFragment.getContext()) == 0) {
                CategoryModel category = CartManager2.getInstance().getCategory(categorySeq);
                CartManager2.getInstance().insertProductToCart(buttonListener.cartFragment.getContext(), category, checkItem, true, 0, buttonListener.cartFragment.checkedAll);
            } else {
                CategoryModel category = CartManager.getInstance().getCategory(categorySeq);
                CartManager.getInstance().insertProductToCart(buttonListener.cartFragment.getContext(), category, checkItem, true, 0, buttonListener.cartFragment.checkedAll);
            }
        }

        // Runs once, after all inserts, so the empty view reflects the restored items.
        buttonListener.cartFragment.refreshEmptyState();
    }
}

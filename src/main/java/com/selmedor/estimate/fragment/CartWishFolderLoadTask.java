/*
 * Loads the wish folder list on a background thread and updates the cart screen with the result.
 * runAsync replaces the fragment's wishFolders with a fresh copy of the loaded folders before
 * returning, so the list is already set when postExecute runs. postExecute counts the cart's
 * products through CartManager2 for cart type 0, or CartManager otherwise. It then shows either
 * the empty layout or the product layout and rebuilds the menu adapter.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import java.util.ArrayList;

class CartWishFolderLoadTask extends BackgroundCallRunnable<WishFolderListModel> {
    final CartFragment fragment;

    CartWishFolderLoadTask(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable
    public void postExecute(WishFolderListModel wishFolderListModel) {
        super.postExecute(wishFolderListModel);
        try {
            int cartItemCount = 0;
            // The activity is passed for the type lookup, while the context is passed for the
            // count.
            if (PrefsStore.getCartType(this.fragment.getActivity()) == 0) {
                cartItemCount = CartManager2.getInstance().getCartAllProductCount(this.fragment.getContext());
            } else {
                cartItemCount = CartManager.getInstance().getCartAllProductCount(this.fragment.getContext());
            }
            // The empty layout and a cleared item list appear only when the load succeeded and the
            // cart holds no products; a failed load always shows the product layout.
            if (wishFolderListModel != null && cartItemCount == 0) {
                this.fragment.mCartProductLayout.setVisibility(View.GONE);
                this.fragment.mNoCartProductLayout.setVisibility(View.VISIBLE);
                this.fragment.cartItems.clear();
            } else {
                this.fragment.mCartProductLayout.setVisibility(View.VISIBLE);
                this.fragment.mNoCartProductLayout.setVisibility(View.GONE);
                // When the load succeeded and items exist, makeMenuAdapter runs twice: here with
                // null, then below with the model.
                this.fragment.makeMenuAdapter(null);
                if (this.fragment.cartMenuAdapter != null) {
                    this.fragment.cartMenuAdapter.resetNotifyDataSetChanged();
                }
            }
            if (wishFolderListModel != null) {
                this.fragment.makeMenuAdapter(wishFolderListModel);
            }
        } catch (NullPointerException nul) {
            nul.printStackTrace();
        }
    }

    @Override
    public WishFolderListModel runAsync() {
        try {
            WishFolderListModel wishFolderListModel = this.fragment.productDataLoader.loadWishFolderList(this.fragment.getContext(), false);
            // A null result list returns null without touching wishFolders; any exception is
            // logged and also returns null.
            if (wishFolderListModel.getResult() == null) {
                return null;
            }
            this.fragment.wishFolders = new ArrayList();
            this.fragment.wishFolders.addAll(wishFolderListModel.getResult());
            return wishFolderListModel;
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return null;
        }
    }
}

/*
 * Finishes a folder load started by CartFolderLoadRunnable. The loaded wish products are appended
 * to the fragment's cart items and copied into CartManager. The title then shows the stored cart
 * name without the title image. Selection is reset, with all items checked only when the runnable
 * was created with refresh true, and then the total is recomputed.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.data.model.WishProductListModel;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

class WishProductLoadCallback implements ResultCallback<WishProductListModel> {

    final CartFolderLoadRunnable task;
    WishProductLoadCallback(CartFolderLoadRunnable cartFolderLoadRunnable) {
        this.task = cartFolderLoadRunnable;
    }

    @Override
    public void onFailure(Throwable e) { Logger.error("error="+e.getMessage()); }
    @Override
    public void onSuccess(WishProductListModel data) {
        List<CartItem> result = new ArrayList<>();
        // data must be non-null, while a null result list just adds nothing.
        if(data.getResult()!=null){
            result.addAll(data.getResult());
        }

        task.fragment.cartItems.addAll(result);

        //1.wishlist cartdb에 복사
        CartManager.getInstance().copyToCart(task.fragment.getActivity(), result);
        task.fragment.setToolbarCenterTitleImgShowHide(false);
        // This name is the one CartFolderLoadRunnable stored before it started this load.
        String textTitle = PrefsStore.getCartName(task.fragment.getContext());
        task.fragment.setCenterTitle(textTitle);
        task.fragment.refreshEmptyState();

        task.fragment.checkItemManager.clear();
        if (task.refresh) {
            task.fragment.setAllItemsChecked(true);
        } else {
            task.fragment.setAllItemsChecked(false);
        }
        task.fragment.refreshTotalPrice();
    }
}

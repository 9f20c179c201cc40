/*
 * Loads the wish folder list on a background thread and then updates the cart screen with it. The
 * update stores the selected folder's name and shows either the product layout or the empty
 * layout, based on the current cart's product count. It then rebuilds the menu adapter and starts
 * loading the products of the folder at requestPosition. runAsync returns null when loading throws
 * or the folder list is null, and postExecute then does nothing beyond the base call. The
 * WishProductLoadCallback created here later reads fragment and refresh from this object.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.data.model.TotalCartMenuModel;
import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

import java.util.List;

class CartFolderLoadRunnable extends BackgroundCallRunnable<WishFolderListModel> {
    final CartFragment fragment;
    final int requestPosition;
    final boolean refresh;

    CartFolderLoadRunnable(CartFragment fragment, int requestPosition, boolean refresh){
        this.fragment = fragment;
        this.requestPosition = requestPosition;
        this.refresh = refresh;
    }

    @Override
    public void postExecute(WishFolderListModel result){
        super.postExecute(result);
        try {
        // Any exception in this method is logged, and a failing step skips every step
        // after it.
        if (result != null)
            PrefsStore.setCartName(fragment.getContext(), result.getResult().get(fragment.productPosition).getEstimateGroupName());
        // The count comes from CartManager2 when the stored cart type is 0 and from CartManager
        // otherwise. An empty folder list skips the layout changes and the product load entirely.
        if (result != null && result.getResult().size() > 0) {
            // count the products of the currently selected cart type
            int productCount = PrefsStore.getCartType(fragment.getActivity()) == 0
                    ? CartManager2.getInstance().getCartAllProductCount(fragment.getContext())
                    : CartManager.getInstance().getCartAllProductCount(fragment.getContext());

            if (result != null && productCount == 0) {
                fragment.mCartProductLayout.setVisibility(View.GONE);
                fragment.mNoCartProductLayout.setVisibility(View.VISIBLE);

                fragment.cartItems.clear();
            } else {
                fragment.mCartProductLayout.setVisibility(View.VISIBLE);
                fragment.mNoCartProductLayout.setVisibility(View.GONE);

                // Only position 0 builds the menu from the loaded folders; any other position
                // passes null.
                if (requestPosition == 0) {
                    fragment.makeMenuAdapter(result);
                } else {
                    fragment.makeMenuAdapter(null);
                }

                if (fragment.cartMenuAdapter != null)
                    fragment.cartMenuAdapter.resetNotifyDataSetChanged();
            }

            // The adapter is rebuilt from result here for every position, so the menu ends up
            // built from the loaded folders whichever branch ran above.
            if (result != null)
                fragment.makeMenuAdapter(result);

            // The group seq is read from cartMenuItems at requestPosition, so that list needs at
            // least requestPosition + 1 entries. If it has fewer, the exception is caught and
            // logged, and no products load.
            fragment.productDataLoader.loadWishProductList(fragment.getContext(), fragment.cartMenuItems.get(requestPosition).getEstimateGroupSeq(), fragment, new WishProductLoadCallback(CartFolderLoadRunnable.this));
        }
        } catch(Exception e){ Logger.error(e.getMessage()); }
    }

    @Override
    public WishFolderListModel runAsync(){
        try {
            // If data is null, the dereference below throws, the error is logged and null is
            // returned, the same as a null result list.
            WishFolderListModel data = fragment.productDataLoader.loadWishFolderList(fragment.getContext(), false);
            List<WishFolderModel> result = data.getResult();

            if(result == null) return null;
            return data;
        } catch(Exception e){ Logger.error( e.getMessage()); }
        return null;
    }
}

/*
 * Receives a shared cart's products, appends them to the fragment's cart items and requests icons
 * for the product seqs of the first menu entry. ProductIconCallback then finishes the update with
 * the same list.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.data.model.ShareCartProductListModel;
import com.selmedor.estimate.data.model.TotalCartMenuModel;
import com.selmedor.estimate.util.Logger;

import java.util.ArrayList;
import java.util.List;

class ShareCartCallback implements ResultCallback<ShareCartProductListModel> {
    final CartFragment fragment;
    ShareCartCallback(CartFragment cartFragment) {
        this.fragment = cartFragment;
    }

    @Override
    public void onFailure(Throwable e) {
        Logger.error( "error="+e.getMessage());
    }

    @Override
    public void onSuccess(ShareCartProductListModel data) {
        List<CartItem> result = new ArrayList<>();
        // A null response adds nothing, but the icon request still goes out with an empty list,
        // and ProductIconCallback then leaves the screen unchanged.
        if(data!=null){
            result.addAll(data);
        }

        fragment.cartItems.addAll(result);
        // cartMenuItems needs at least one entry here, since index 0 is read.
        fragment.productDataLoader.requestProductIconList(fragment.cartMenuItems.get(0).getProductSeqs(), fragment, new ProductIconCallback(ShareCartCallback.this, result));
    }
}

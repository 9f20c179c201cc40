/*
 * Receives a shared cart's product list, puts its entries into a new list and requests icons for
 * them under the same share key. The share key and the count cache are kept so
 * CartIconSuccessCallback can finish the import with them.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.data.model.ShareCartProductListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CartShareCallback implements ResultCallback<ShareCartProductListModel> {
    final CartFragment fragment;
    final String shareKey;
    final HashMap cacheMap;

    CartShareCallback(CartFragment fragment, String shareKey, HashMap cacheMap) {
        this.fragment = fragment;
        this.shareKey = shareKey;
        this.cacheMap = cacheMap;
    }

    @Override
    public void onSuccess(ShareCartProductListModel shareCartProductListModel) {
        // The result is itself a collection; its entries are added to a separate list that the
        // icon callback then walks and updates.
        List arrayList = new ArrayList();
        arrayList.addAll(shareCartProductListModel);
        this.fragment.productDataLoader.requestProductIconList(this.shareKey, this.fragment, new CartIconSuccessCallback(this, arrayList));
    }

    @Override
    public void onFailure(Throwable throwable) {
    }
}

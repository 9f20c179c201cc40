/*
 * First step of loading the cart's shared products. On success it records each product code's link
 * category in the fragment's productCounts map. It then asks productDataLoader for the info of all
 * those codes and passes the reply to ShareCartProductsCallback. A null or empty result leaves the
 * fragment state unchanged, and a failure is only logged.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.data.model.OSProductListModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;

import java.util.Iterator;

class OsProductListCallback implements ResultCallback<OSProductListModel> {
    final CartFragment cartFragment;

    OsProductListCallback(CartFragment fragment) {
        cartFragment = fragment;
    }

    @Override
    public void onFailure(Throwable th) {
        Logger.error(th.getMessage());
    }

    @Override
    public void onSuccess(OSProductListModel model) {
        if (model != null && model.getResult() != null && model.getResult().size() > 0) {
            // Cleared only when results exist, so productCounts holds the same codes as the
            // request sent below.
            cartFragment.productCounts.clear();
            // Comma-separated list of product codes for the product info request
            String productCodes = "";
            Iterator it = model.getResult().iterator();
            while (it.hasNext()) {
                OSProductListModel.OSProductModel product = (OSProductListModel.OSProductModel) it.next();
                // Null entries are skipped and add neither a code nor a map entry.
                if (product != null) {
                    productCodes = productCodes + product.getProductCode() + ",";
                    cartFragment.productCounts.put(product.getProductCode(), product.getLinkCategorySeq());
                }
            }
            // Drops the trailing comma; for example, "A12,B34," becomes "A12,B34".
            cartFragment.productDataLoader.loadProductInfo(null, productCodes.substring(0, productCodes.length()-1), new ShareCartProductsCallback(this));
        }
    }
}

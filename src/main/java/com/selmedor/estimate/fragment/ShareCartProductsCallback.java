/*
 * Second step of the cart's shared-product load, started by OsProductListCallback. It indexes the
 * returned products by sequence, then builds the fragment's osProducts from the codes stored in
 * productCounts and hands that list to the OS adapter. Failures and any exception during the
 * update are only logged.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.adapter.OSListAdapter;
import com.selmedor.estimate.data.model.ShareCartProductListModel;
import com.selmedor.estimate.data.model.ShareCartProductModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;

import java.util.Iterator;

class ShareCartProductsCallback implements ResultCallback<ShareCartProductListModel> {
    final OsProductListCallback parentListener;

    ShareCartProductsCallback(OsProductListCallback osProductListCallback) {
        parentListener = osProductListCallback;
    }

    @Override
    public void onFailure(Throwable th) {
        try {
            Logger.error(th.getMessage());
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public void onSuccess(ShareCartProductListModel model) {
        try {
            // Both collections are cleared even for a null or empty reply; the adapter is only
            // notified inside the branch below.
            parentListener.cartFragment.osProducts.clear();
            parentListener.cartFragment.shareCartProducts.clear();
            if (model != null && model.size() > 0) {
                Iterator it = model.iterator();
                while (it.hasNext()) {
                    ShareCartProductModel shareCartProductModel = (ShareCartProductModel) it.next();
                    // Keyed by product sequence, and the loop below looks these up by product
                    // code, so a code only matches when it equals a returned sequence.
                    parentListener.cartFragment.shareCartProducts.put(shareCartProductModel.getProductSeq(), shareCartProductModel);
                }
                // Keep the order of the requested product codes and attach their category
                for (String productCode : parentListener.cartFragment.productCounts.keySet()) {
                    String linkCategorySeq = parentListener.cartFragment.productCounts.get(productCode);
                    ShareCartProductModel product = parentListener.cartFragment.shareCartProducts.get(productCode);
                    // Codes with no returned product are skipped; for example, three requested
                    // codes with two matches yield two rows.
                    if (product != null) {
                        product.setLinkCategorySeq(linkCategorySeq);
                        parentListener.cartFragment.osProducts.add(product);
                    }
                }
                ((OSListAdapter) parentListener.cartFragment.osAdapter).setmList(parentListener.cartFragment.osProducts);
                parentListener.cartFragment.osAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }
}

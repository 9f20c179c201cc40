/*
 * Marks search results that carry a NOTICE icon. For each NOTICE icon in the server response,
 * every product item with the same seq gets that icon's type and event title, and the adapter is
 * redrawn. Other icon types and failures change nothing.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.data.model.IconListItemModel;
import com.selmedor.estimate.data.model.ProductIconModel;
import com.selmedor.estimate.data.model.SearchProductItemModel;

class SearchProductIconCallback implements ResultCallback<ProductIconModel> {
    final SearchProductListCallback owner;
    SearchProductIconCallback(SearchProductListCallback searchProductListCallback) {
        this.owner = searchProductListCallback;
    }

    @Override
    public void onSuccess(ProductIconModel infoData) {
        if (infoData.getResult() != null) {
            for (int i = 0; i < infoData.getResult().size(); i++) {
                ProductIconModel.IconModel iconModel = infoData.getResult().get(i);

                Integer productSeq = iconModel.getProductSeq();

                for (int j = 0; j < iconModel.getProductInfo().getIconList().size(); j++) {

                    if (iconModel.getProductInfo().getIconList().get(j).getIconType().equals("NOTICE")) {
                        for (int k = 0; k < (owner.searchProductListFragment).productItems.size(); k++) {
                            SearchProductItemModel productItem = (SearchProductItemModel) (owner.searchProductListFragment).productItems.get(k);

                            // Item seq strings are parsed to int and compared with the unboxed
                            // server seq. If one product has several NOTICE icons, the last one's
                            // title wins, and the adapter is notified once per matching item.
                            if (Integer.parseInt(productItem.getProductSeq()) == productSeq) {
                                productItem.setIconType(iconModel.getProductInfo().getIconList().get(j).getIconType());
                                productItem.setIconTitle(iconModel.getProductInfo().getIconList().get(j).getEventTitle());
                                (owner.searchProductListFragment).productAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
    }
}

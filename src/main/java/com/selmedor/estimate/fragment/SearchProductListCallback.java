/*
 * Takes the search product list result for SearchProductListFragment and updates its list, total
 * count, paging flags and error views. Both callbacks return at once when the fragment has no
 * activity or is no longer added. A non-null list with a positive total starts a second request
 * for product icons, handled by SearchProductIconCallback, before the products go to
 * onProductsLoaded. Failures split into malformed JSON, which resets the screen to an empty result
 * with one category, and other errors, whose handling depends on whether a further page was
 * loading.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.data.model.SearchProductItemModel;
import com.selmedor.estimate.data.model.SearchProductListModel;
import com.selmedor.estimate.data.model.SecondCategoryModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;
import com.google.gson.JsonSyntaxException;

class SearchProductListCallback implements ResultCallback<SearchProductListModel> {
    final SearchProductListFragment searchProductListFragment;

    SearchProductListCallback(SearchProductListFragment fragment)
    {
        this.searchProductListFragment = fragment;
    }

    @Override
    public void onFailure(Throwable t) {
        Logger.debug("loadProductList failure");
        t.printStackTrace();
        if ((this.searchProductListFragment.getActivity() == null) || (!this.searchProductListFragment.isAdded())) {
            return;
        }
        // A JSON parse error is shown as no results rather than as a network failure, leaving
        // categoryItems with a single entry labelled "전체" with seq "0", which is then selected.
        if ((t instanceof JsonSyntaxException)) {
            this.searchProductListFragment.showNoProductItem();
            this.searchProductListFragment.productAdapter.setHeader(null);

            this.searchProductListFragment.mSearchOption.setClickable(false);

            this.searchProductListFragment.categoryItems.clear();
            SecondCategoryModel allCategory = new SecondCategoryModel("전체", "0");
            this.searchProductListFragment.categoryItems.add(0, allCategory);

            this.searchProductListFragment.selectCategory(0);
            return;
        }
        this.searchProductListFragment.dismissLoadingDialog();
        this.searchProductListFragment.totalCount = 0;
        // During a next-page load the items already shown stay and only a snackbar appears, while
        // on a first load paging stops and the failure item is shown.
        if (this.searchProductListFragment.isLoadingMore) {
            this.searchProductListFragment.showNetworkErrorSnackbar();
            this.searchProductListFragment.isLoadingMore = false;
        } else {
            this.searchProductListFragment.scrollListener.setHasMore(false);
            this.searchProductListFragment.showNetworkFailItem();
        }
    }

    @Override
    public void onSuccess(SearchProductListModel model) {
        if ((this.searchProductListFragment.getActivity() == null) || (!this.searchProductListFragment.isAdded())) {
            return;
        }
        if (model.getResult().getSearchList() != null) {
            Logger.debug("success response." + this.searchProductListFragment.scrollListener.isHasMore());
            // totalCount arrives as a string, and Integer.parseInt throws NumberFormatException if
            // it is not a plain integer.
            this.searchProductListFragment.totalCount = Integer.parseInt(model.getResult().getTotalCount());
            if (this.searchProductListFragment.totalCount > 0) {
                // comma-separated product sequences for the icon request
                String str = "";
                if (model.getResult().getSearchList().size() > 0) {
                    for (int i = 0; i < model.getResult().getSearchList().size(); i++) {
                        // Each seq gets a trailing comma, so seqs 11 and 12 produce "11,12,".
                        str = str + model.getResult().getSearchList().get(i).getProductSeq() + ",";
                    }
                }
                this.searchProductListFragment.productRepository.requestProductIconList(str, this.searchProductListFragment, new SearchProductIconCallback(this));
            }
            this.searchProductListFragment.onProductsLoaded(model.getResult().getSearchList());
        } else {
            Logger.error("error:list is null.");
            this.searchProductListFragment.totalCount = 0;
            this.searchProductListFragment.showNetworkFailItem();
        }
        // The flag is cleared on both success paths, whether or not the list was null.
        if (this.searchProductListFragment.isLoadingMore)
            this.searchProductListFragment.isLoadingMore = false;
    }
}

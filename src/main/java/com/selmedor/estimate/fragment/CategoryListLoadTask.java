/*
 * Runs a keyword search in two steps on a background thread. It first asks for a conversion
 * keyword and uses it in place of the typed keyword when one comes back, then loads the category
 * groups for the resulting search keyword. Back in postExecuteLiveActivity it hides the loading
 * dialog and either fills the category list and selects the first category, or shows a
 * network-failure or no-product state. Whenever the result is non-null, the product adapter then
 * receives the search keyword and the category code.
 */
package com.selmedor.estimate.fragment;

import android.app.Activity;

import com.selmedor.estimate.adapter.SearchProductListAdapter;
import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.estimate.data.model.ConversionKeywordModel;
import com.selmedor.estimate.data.model.SearchCategoryListModel;
import com.selmedor.estimate.data.model.SearchCategoryModel;
import com.selmedor.estimate.util.LiveActivityRunnable;
import com.selmedor.estimate.util.Logger;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

class CategoryListLoadTask extends LiveActivityRunnable<SearchCategoryListModel> {
    final SearchProductListFragment fragment;

    CategoryListLoadTask(SearchProductListFragment searchCategoryListFragment, Activity activity) {
        super(activity);
        fragment = searchCategoryListFragment;
    }

    @Override
    public void preExecute() {
    }

    @Override
    public void postExecuteLiveActivity(SearchCategoryListModel result) {
        fragment.dismissLoadingDialog();
        // A null result means the category request threw, and it is shown as a network failure
        // rather than as an empty search.
        if (null == result) {
            fragment.showNetworkFailItem();
            fragment.resetCategories();
            return;
        }

        // Both the group list and its first-category list must be non-null; otherwise the
        // no-product state is shown.
        if (null != result.getResult().getGroupList() && null != result.getResult().getGroupList().getFirstCategory()) {
            List<SearchCategoryModel> groupList = result.getResult().getGroupList().getFirstCategory();

            Logger.debug("list size=%d", groupList.size());
            fragment.makeCategoryGroupList(groupList, result.getResult().getTotalCount());
            fragment.categoryList.addAll(groupList);
            fragment.searchTotalCount = result.getResult().getTotalCount();

            fragment.selectCategory(0);

            fragment.mCategoryListView.setAdapter(fragment.categoryAdapter);
        } else {
            Logger.debug("grouplist null");
            fragment.showNoProductItem();
            fragment.resetCategories();
        }

        ((SearchProductListAdapter) fragment.productAdapter).setKeyword(fragment.searchKeyword);
        ((SearchProductListAdapter) fragment.productAdapter).setCategoryCode(fragment.category);
    }

    @Override
    public SearchCategoryListModel runAsync() {

        try {
            ConversionKeywordModel convModel = fragment.productRepository.loadConversionKeyword(fragment.keyword);

            // A response without a conversion keyword falls back to the typed keyword.
            if (convModel != null && convModel.getConversionKeyword() != null) {
                fragment.conversion = convModel.getConversionKeyword();
                fragment.searchKeyword = fragment.conversion;
                Logger.debug("conversionKeyword=" + fragment.conversion);
            } else {
                fragment.searchKeyword = fragment.keyword;
            }
        } catch (JsonSyntaxException e) {
            // A malformed conversion response clears conversion and falls back to the typed
            // keyword.
            e.printStackTrace();
            fragment.conversion = null;
            fragment.searchKeyword = fragment.keyword;
        } catch (InvalidResponseException |
                IOException |
                CartException e) {
            // On these errors searchKeyword keeps whatever value it had before this run.
            e.printStackTrace();
        }

        try {
            return fragment.productRepository.loadSearchCategory(fragment.searchKeyword);
        } catch (InvalidResponseException |
                IOException |
                CartException e) {
            e.printStackTrace();
            return null;
        }
    }
}

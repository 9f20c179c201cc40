/*
 * Pages the search results: each time the endless scroll base class calls onLoadMore, this calls
 * the fragment's loadData with the selected category index and true.
 */
package com.selmedor.estimate.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmedor.estimate.network.DataLoadable;
import com.selmedor.estimate.util.EndlessScrollListener;

class LoadMoreScrollListener extends EndlessScrollListener {
    final SearchProductListFragment fragment;

    LoadMoreScrollListener(SearchProductListFragment searchCategoryListFragment, LinearLayoutManager linearLayoutManager, DataLoadable dataLoadable) {
        super(linearLayoutManager, dataLoadable);
        fragment = searchCategoryListFragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadData(fragment.selectedCategoryIndex, true);
    }
}

/*
 * Loads the next batch of the product list when EndlessScrollListener, built with the given layout
 * manager and loadable, decides more items are needed. It calls loadData for the currently
 * selected category index with true as the second argument.
 */
package com.selmedor.estimate.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selmedor.estimate.network.DataLoadable;
import com.selmedor.estimate.util.EndlessScrollListener;

class ProductListLoadMoreListener extends EndlessScrollListener {
    final ProductListFragment fragment;

    ProductListLoadMoreListener(ProductListFragment fragment, LinearLayoutManager layoutManager, DataLoadable loadable) {
        super(layoutManager, loadable);
        this.fragment = fragment;
    }

    @Override // com.selmedor.estimate.util.EndlessScrollListener
    public void onLoadMore() {
        this.fragment.loadData(this.fragment.selectedCategoryIndex, true);
    }
}

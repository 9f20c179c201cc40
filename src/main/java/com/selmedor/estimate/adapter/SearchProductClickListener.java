/*
 * Opens a search result by handing the tapped view and the product model captured at bind time to
 * the item click listener, tagged with the source "search".
 */
package com.selmedor.estimate.adapter;

import android.view.View;

import com.selmedor.estimate.data.model.SearchProductItemModel;

class SearchProductClickListener implements View.OnClickListener {
	final SearchProductItemModel item;
	final SearchProductListAdapter adapter;

	SearchProductClickListener(SearchProductListAdapter adapter, SearchProductItemModel item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		((ProductListAdapter) adapter).itemClickListener.onProduct(v, item, "search");
	}
}

/*
 * Reports a click on a product row to the adapter's item listener, passing the bound item model
 * and the fixed source tag "normal".
 */
package com.selmedor.estimate.adapter;

import android.view.View;

import com.selmedor.estimate.data.model.ProductListItemModel;

class ProductClickListener implements View.OnClickListener {
	final ProductListAdapter adapter;
	final ProductListItemModel item;

	ProductClickListener(ProductListAdapter adapter, ProductListItemModel item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		adapter.itemClickListener.onProduct(view, item, "normal");
	}
}

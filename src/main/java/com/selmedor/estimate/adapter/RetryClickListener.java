/*
 * Forwards a retry tap to the product list adapter's item click listener, and does nothing when no
 * listener is set.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final ProductListAdapter adapter;

	RetryClickListener(ProductListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		if (adapter.itemClickListener != null) adapter.itemClickListener.onClickReTryButton();
	}
}

/*
 * Reports a tap on a search result's cart checkbox to the item click listener, with the checkbox's
 * new checked state and the real data position. When no listener is set, the tap only toggles the
 * box.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.CheckBox;

class SearchProductCheckClickListener implements View.OnClickListener {
	final int position;
	final SearchProductListAdapter adapter;

	SearchProductCheckClickListener(SearchProductListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (((ProductListAdapter) adapter).itemClickListener != null) ((ProductListAdapter) adapter).itemClickListener.onClickCart(v, ((CheckBox) v).isChecked(), adapter.getRealPosition(position));
	}
}

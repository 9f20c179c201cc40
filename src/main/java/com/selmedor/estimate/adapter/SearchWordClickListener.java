/*
 * Reports a tapped search word to the search list adapter's listener. The text is read from the
 * row's word view at tap time, not from a stored value.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class SearchWordClickListener implements View.OnClickListener {
	final SearchListAdapter.SearchHolder holder;
	final SearchListAdapter adapter;

	SearchWordClickListener(SearchListAdapter adapter, SearchListAdapter.SearchHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onClick(holder.word.getText().toString());
	}
}

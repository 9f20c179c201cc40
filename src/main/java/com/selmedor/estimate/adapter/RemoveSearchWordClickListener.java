/*
 * Asks the search list adapter's listener to remove the search word at the position captured when
 * this listener was created.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class RemoveSearchWordClickListener implements View.OnClickListener {
	final int position;
	final SearchListAdapter adapter;

	RemoveSearchWordClickListener(SearchListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.removeSearchWord(position);
	}
}

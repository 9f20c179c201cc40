/*
 * Handles a tap on a suggestion row's search button, passing the search button's view id and the
 * row's keyword text to the adapter's item click listener.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

import com.selmedor.estimate.util.PrefsStore;

class AutoCompleteSearchClickListener implements View.OnClickListener {
	final AutoCompleteKeywordAdapter.ViewHolder holder;
	final AutoCompleteKeywordAdapter adapter;

	AutoCompleteSearchClickListener(final AutoCompleteKeywordAdapter adapter, final AutoCompleteKeywordAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onClick(holder.btnSearchKeyword.getId(), holder.autoKeyword.getText().toString());
		// The keyword is then handed to PrefsStore.setDateStr, as the keyword-text tap also does.
		PrefsStore.setDateStr(adapter.context, holder.autoKeyword.getText().toString());
	}
}

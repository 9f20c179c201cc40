/*
 * Handles a tap on a suggestion row's keyword text, reporting that view's id and the keyword to
 * the adapter's item click listener.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

import com.selmedor.estimate.util.PrefsStore;

class AutoCompleteItemClickListener implements View.OnClickListener {
	final AutoCompleteKeywordAdapter.ViewHolder holder;
	final AutoCompleteKeywordAdapter adapter;

	AutoCompleteItemClickListener(final AutoCompleteKeywordAdapter adapter, final AutoCompleteKeywordAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onClick(holder.autoKeyword.getId(), holder.autoKeyword.getText().toString());
		// The same keyword text is then passed to PrefsStore.setDateStr, after the listener has
		// run.
		PrefsStore.setDateStr(adapter.context, holder.autoKeyword.getText().toString());
	}
}

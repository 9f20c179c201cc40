/*
 * Forwards a tap on a suggestion row's auto-complete button to the adapter's item click listener,
 * with that button's view id and the row's keyword text.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class AutoCompleteButtonClickListener implements View.OnClickListener {
	final AutoCompleteKeywordAdapter.ViewHolder holder;
	final AutoCompleteKeywordAdapter adapter;

	AutoCompleteButtonClickListener(final AutoCompleteKeywordAdapter adapter, final AutoCompleteKeywordAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		adapter.itemClickListener.onClick(holder.btnAutoComplete.getId(), holder.autoKeyword.getText().toString());
	}
}

/*
 * Forwards a retry button tap to itemClickListener.onClickReTryButton on the adapter cast to
 * ProductListAdapter, and does nothing when that listener is null.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class SearchRetryClickListener implements View.OnClickListener {
    final SearchProductListAdapter adapter;

    SearchRetryClickListener(SearchProductListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if(((ProductListAdapter)adapter).itemClickListener != null) ((ProductListAdapter)adapter).itemClickListener.onClickReTryButton();
    }
}

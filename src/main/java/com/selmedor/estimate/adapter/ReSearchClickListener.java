/*
 * Forwards a re-search button tap to itemClickListener.onClickReSearchButton on the adapter cast
 * to ProductListAdapter. It requires itemClickListener to be set.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class ReSearchClickListener implements View.OnClickListener {
    final SearchProductListAdapter adapter;

    ReSearchClickListener(SearchProductListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((ProductListAdapter)adapter).itemClickListener.onClickReSearchButton();
    }
}

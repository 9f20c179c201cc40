/*
 * Forwards a tap on a company row's review control to the adapter's item listener as
 * onReviewClick, passing the holder's reviewCount view, the bound position and true. The listener
 * is read at click time, and a null listener means the tap is ignored.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class CompanyReviewClickListener implements View.OnClickListener {
    final CompanyListAdapter adapter;
    final CompanyListAdapter.CompanyListHolder holder;
    final int position;

    CompanyReviewClickListener(CompanyListAdapter adapter, CompanyListAdapter.CompanyListHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CompanyListAdapter.CompanyItemListener listener = adapter.itemClickListener;
        if (listener != null) {
            listener.onReviewClick(holder.reviewCount, position, true);
        }
    }
}

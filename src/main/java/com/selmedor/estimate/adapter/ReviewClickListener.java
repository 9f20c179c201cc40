/*
 * Passes a click to the CompanyListAdapter's itemClickListener as a review click, with the
 * holder's reviewCount field, the position fixed at construction and true. The listener is looked
 * up at click time; without one the click is ignored.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class ReviewClickListener implements View.OnClickListener
{
    final CompanyListAdapter.CompanyNoSomeDataHolder holder;
    final CompanyListAdapter adapter;
    final int position;
    
    ReviewClickListener(final CompanyListAdapter adapter, final CompanyListAdapter.CompanyNoSomeDataHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public void onClick(final View v) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onReviewClick(this.holder.reviewCount, this.position, true);
        }
    }
}

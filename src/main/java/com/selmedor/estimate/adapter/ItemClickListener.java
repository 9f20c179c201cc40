/*
 * Passes a click to the CompanyListAdapter's itemClickListener as an item click, with the stored
 * row view, the position fixed at construction and true. While no listener is set, nothing
 * happens.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener
{
    final View itemView;
    final CompanyListAdapter adapter;
    final int position;
    
    ItemClickListener(final CompanyListAdapter adapter, final View itemView, final int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }
    
    @Override
    public void onClick(final View v) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.itemView, this.position, true);
        }
    }
}

/*
 * Passes a click to the CompanyListAdapter's itemClickListener as an event click, with the
 * holder's event field and the position fixed at construction. The listener is read at click time;
 * while none is set, the click does nothing.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class EventClickListener implements View.OnClickListener
{
    final CompanyListAdapter.CompanyListHolder holder;
    final CompanyListAdapter adapter;
    final int position;
    
    EventClickListener(final CompanyListAdapter adapter, final CompanyListAdapter.CompanyListHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
    
    @Override
    public void onClick(final View v) {
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onEventClick(this.holder.event, this.position);
        }
    }
}

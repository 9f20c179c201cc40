/*
 * Forwards a tap on a reduced company row's event view to the adapter's CompanyItemListener as
 * onEventClick, passing the event view and the position captured at bind time. The listener is
 * read when the tap happens, and a null listener makes the tap do nothing.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class NoDataEventClickListener implements View.OnClickListener {

    final CompanyListAdapter adapter;
    final CompanyListAdapter.CompanyNoSomeDataHolder holder;
    final int position;

    NoDataEventClickListener(CompanyListAdapter adapter, CompanyListAdapter.CompanyNoSomeDataHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        CompanyListAdapter.CompanyItemListener listener = adapter.itemClickListener;
        if(listener != null) {
            listener.onEventClick(holder.event, position);
        }
    }
}

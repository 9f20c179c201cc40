/*
 * Forwards a tap on a company row to the adapter's item listener with the row view, its bound
 * position and false. The listener is read at click time, and when none is set the tap does
 * nothing.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class CompanyItemClickListener implements View.OnClickListener {
    final CompanyListAdapter adapter;
    final View itemView;
    final int position;

    CompanyItemClickListener(CompanyListAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CompanyListAdapter.CompanyItemListener listener = adapter.itemClickListener;
        if (listener != null) {
            listener.onItemClick(itemView, position, false);
        }
    }
}

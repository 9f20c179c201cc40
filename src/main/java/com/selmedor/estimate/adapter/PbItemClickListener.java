/*
 * Forwards a click to the item callback of the owning PBListAdapter with the row position fixed at
 * construction. The callback is looked up on each click and ignored when unset.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class PbItemClickListener implements View.OnClickListener {
    final PBListAdapter adapter;
    final int position;

    PbItemClickListener(PBListAdapter pbListAdapter, int i) {
        this.adapter = pbListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        PBListAdapter.ItemClickListener pbListItemClickListener = this.adapter.itemClickListener;
        if (pbListItemClickListener != null) {
            pbListItemClickListener.onItemClick(v, this.position);
        }
    }
}

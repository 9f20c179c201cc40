/*
 * Forwards a click to the cart callback of the owning PBListAdapter, passing the row position
 * fixed at construction. The callback is read at click time and skipped when null.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class PbCartClickListener implements View.OnClickListener {
    final PBListAdapter adapter;
    final int position;

    PbCartClickListener(PBListAdapter pbListAdapter, int i) {
        this.adapter = pbListAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        PBListAdapter.PbCartClickListener pbListClickListener = this.adapter.pbListClickListener;
        if (pbListClickListener != null) {
            pbListClickListener.onClickPbCart(v, this.position);
        }
    }
}

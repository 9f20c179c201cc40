/*
 * Forwards a tap on a whole row to the adapter's item listener with the position captured at bind
 * time; nothing happens if no listener is set.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class OSItemClickListener implements View.OnClickListener {

    OSListAdapter adapter;
    int position;

    OSItemClickListener(OSListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }

    }
}

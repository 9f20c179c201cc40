/*
 * Row click handler for CartMenuAdapter that reports its bound row position to the adapter's
 * cartChangeListener, and does nothing when none is set.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class CartChangeClickListener implements View.OnClickListener {
    final CartMenuAdapter adapter;
    /**
     * Captured when the listener is created, so the reported position is the one the row had at
     * that time.
     */
    final int position;

    CartChangeClickListener(CartMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.cartChangeListener!=null) {
            adapter.cartChangeListener.onCartChangeClick(v, position);
        }
    }
}

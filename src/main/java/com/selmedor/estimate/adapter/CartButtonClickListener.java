/*
 * Forwards a tap on a row's cart checkbox to the adapter's cart listener. It passes the row
 * position captured when this listener was built, and does nothing if no listener is set.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class CartButtonClickListener implements View.OnClickListener {

    OSListAdapter adapter;
    int position;

    CartButtonClickListener(OSListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.osClickListener != null) {
            adapter.osClickListener.onClickOsCart(v, position);
        }

    }
}

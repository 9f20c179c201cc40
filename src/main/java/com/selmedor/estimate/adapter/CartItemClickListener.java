/*
 * Forwards a cart row click to the adapter's itemClickListener, passing the stored row view and
 * position.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class CartItemClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    /**
     * onItemClick always receives this view given at construction, not the clicked view v.
     */
    final View view;
    final int position;

    CartItemClickListener(CartAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null)
            adapter.itemClickListener.onItemClick(view, position);
    }
}

/*
 * Delete button handler for a cart row: passes the clicked view and the getRealPosition-translated
 * index to plusMinusClickListener.onClickItemDelete, and skips the call when no listener is set.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class CartItemDeleteClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final int position;

    CartItemDeleteClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.plusMinusClickListener != null)
            adapter.plusMinusClickListener.onClickItemDelete(v, adapter.getRealPosition(position));
    }
}

/*
 * A remove click takes the same path as delete: it ends in
 * plusMinusClickListener.onClickItemDelete with the getRealPosition-translated index, and is
 * ignored without a listener.
 */
package com.selmedor.estimate.adapter;

import android.view.View;

class CartItemRemoveClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final int position;

    CartItemRemoveClickListener(CartAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.plusMinusClickListener != null)
            adapter.plusMinusClickListener.onClickItemDelete(v, adapter.getRealPosition(position));
    }
}

/*
 * Relays a click on a cart check box to the adapter's item listener, passing the box's new checked
 * state.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.CheckBox;

class CartClickListener implements View.OnClickListener {
	final ProductListAdapter adapter;
	final int position;

	CartClickListener(ProductListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.itemClickListener != null) {
			// position is fixed when the listener is built and is passed through getRealPosition
			// before reaching the item listener.
			adapter.itemClickListener.onClickCart(view, ((CheckBox)view).isChecked(), adapter.getRealPosition(position));
		}
	}
}

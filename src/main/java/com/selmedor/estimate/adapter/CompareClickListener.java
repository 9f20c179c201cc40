/*
 * Relays a click on a compare check box to the adapter's item listener, passing the new checked
 * state and the adjusted position.
 */
package com.selmedor.estimate.adapter;

import android.view.View;
import android.widget.CheckBox;

class CompareClickListener implements View.OnClickListener {
	final ProductListAdapter adapter;
	final int position;

	CompareClickListener(ProductListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// With no item listener set, the click is ignored. The cast requires that the clicked view
		// be a CheckBox.
		if (adapter.itemClickListener != null) {
			adapter.itemClickListener.onClickProductCompare(view, ((CheckBox)view).isChecked(), adapter.getRealPosition(position));
		}
	}
}

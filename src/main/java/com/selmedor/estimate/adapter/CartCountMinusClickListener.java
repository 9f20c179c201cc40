/*
 * Lowers a cart item's count on tap. The change itself is delegated to the adapter's plus/minus
 * listener, after which the row's count text is redrawn from the item and an analytics event is
 * sent.
 */
package com.selmedor.estimate.adapter;

import android.app.Application;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.CartProductHolder;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.AnalyticsTracker;

class CartCountMinusClickListener implements View.OnClickListener {
	final CartProductHolder holder;
	final CartItem item;
	final int position;
	final CartAdapter adapter;

	CartCountMinusClickListener(CartAdapter adapter, CartItem item, int position, CartProductHolder holder) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Nothing happens when no listener is set or the count is already 1 or less, so a tap here
		// never asks for a count below 1; for example, a count of 1 returns at once.
		if (adapter.plusMinusClickListener == null || item.getCartCount() <= 1) return;
		adapter.plusMinusClickListener.onClickCountMinus(v, adapter.getRealPosition(position));
		// The count is read back from the item after the listener runs, so the text shows whatever
		// value the listener left there.
		holder.count.setText(String.valueOf(item.getCartCount()));
		try {
			AnalyticsTracker.sendEventTracker((Application) v.getContext().getApplicationContext(), R.string.new_category_cart, R.string.action_amount_minus, -1);
		} catch (Exception e) {
			e.toString();
		}
	}
}

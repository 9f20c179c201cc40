/*
 * Increments a cart product's quantity from its row. The click goes to the adapter's
 * plusMinusClickListener with the position translated by getRealPosition, the count label is
 * refreshed from the item, and an analytics event is sent.
 */
package com.selmedor.estimate.adapter;

import android.app.Application;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.holder.CartProductHolder;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.AnalyticsTracker;

class CartCountPlusClickListener implements View.OnClickListener {
    final CartAdapter adapter;
    final CartItem cartProduct;
    final int position;
    final CartProductHolder holder;

    CartCountPlusClickListener(CartAdapter adapter, CartItem cartProduct, int position, CartProductHolder holder) {
        this.adapter = adapter;
        this.cartProduct = cartProduct;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Quantity is capped at 99: a count of 98 lets the click through, while a count of 99
        // ignores it, and so does a missing listener.
        if (adapter.plusMinusClickListener != null && cartProduct.getCartCount() < 99) {
            adapter.plusMinusClickListener.onClickCountPlus(v, adapter.getRealPosition(position));
            // Read back from the item after the listener runs, so the label shows whatever count
            // the item holds at that point.
            holder.count.setText(String.valueOf(cartProduct.getCartCount()));
            try {
                // Analytics errors are caught and discarded so they cannot interrupt the count
                // update above.
                AnalyticsTracker.sendEventTracker((Application) v.getContext().getApplicationContext(),
                        R.string.new_category_cart,
                        R.string.action_amount_plus,
                        -1);
            } catch (Exception e) {
                e.toString();
            }
        }
    }
}

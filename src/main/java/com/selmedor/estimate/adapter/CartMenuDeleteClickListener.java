/*
 * Delete action in a CartMenuAdapter row: reports the row position to
 * controlListener.onDeleteClick, then logs a delete analytics event.
 */
package com.selmedor.estimate.adapter;

import android.app.Activity;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;

class CartMenuDeleteClickListener implements View.OnClickListener {
    final CartMenuAdapter adapter;
    final int position;

    CartMenuDeleteClickListener(CartMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.controlListener != null) {
            adapter.controlListener.onDeleteClick(v, position);
        }
        // Sent whether or not a controlListener exists. It requires the view's context to be an
        // Activity.
        AnalyticsTracker.sendEventTracker(((Activity) v.getContext()).getApplication(),
                R.string.new_category_cart,
                R.string.action_cart_choice_layer,
                R.string.delete);
    }
}

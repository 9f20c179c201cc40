/*
 * Opens or closes the edit controls of a CartMenuAdapter row through the adapter's shared
 * modifyPosition, where -1 means no row is being edited, then logs a modify analytics event.
 */
package com.selmedor.estimate.adapter;

import android.app.Activity;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;

class CartMenuToggleClickListener implements View.OnClickListener {
    final CartMenuAdapter adapter;
    final int position;

    CartMenuToggleClickListener(CartMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Tapping the row already being edited resets modifyPosition to -1. Tapping another row
        // moves modifyPosition there and calls notifyDataSetChanged to rebind every row.
        if(adapter.modifyPosition == position){
            adapter.modifyPosition = -1;
        }else{
            adapter.modifyPosition = position;
            adapter.notifyDataSetChanged();
        }
        AnalyticsTracker.sendEventTracker(((Activity) v.getContext()).getApplication(),
                R.string.new_category_cart,
                R.string.action_cart_choice_layer,
                R.string.modify);
    }
}

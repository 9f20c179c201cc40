/*
 * Opens a product-information dialog for a row's product on tap, then sends an analytics event
 * whose category, action and label come from string resources.
 */
package com.selmedor.estimate.adapter;

import android.app.Application;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.view.dialog.ProductInfoDialog;

class ProductInfoClickListener implements View.OnClickListener {

    final PBListAdapter adapter;
    final PBListAdapter.PBListHolder holder;
    final int position;

    ProductInfoClickListener(final PBListAdapter adapter, final PBListAdapter.PBListHolder holder, final int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads adapter.mList at tap time using the position captured at bind, so the dialog shows
        // whatever product is at that index now.
        ProductInfoDialog dialog = new ProductInfoDialog(holder.itemView.getContext(), adapter.mList.get(position));
        dialog.show();

        // Any exception from tracking is caught and dropped, so a tracking failure does not affect
        // the dialog, which is already shown.
        try {
            AnalyticsTracker.sendEventTracker(((Application) v.getContext().getApplicationContext()), v.getContext().getString(R.string.new_category_cart),
                    v.getContext().getString(R.string.action_assembly_as),
                    v.getContext().getString(R.string.label_product_guide));
        } catch (Exception e) {
            e.toString();
        }

    }
}

/*
 * Item click handler for the folder list. A tap on a product row opens the product info web view
 * for that product's seq and logs the tap to analytics. Taps on other rows do nothing.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.adapter.CartAdapter;
import com.selmedor.estimate.data.model.WishProductModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class WishFolderItemClickListener implements CartAdapter.OnItemClickListener {
    final WishFolderProductActivity activity;

    WishFolderItemClickListener(WishFolderProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the activity's items list, which can hold objects other than products,
        // so the instanceof check filters them out.
        Object item = this.activity.items.get(position);
        if (item instanceof WishProductModel) {
            WishProductModel model = (WishProductModel) item;
            IntentNavigator.startProductInfoNewWebViewActivity(this.activity, model.getProductSeq());
            AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.new_category_my), this.activity.getString(R.string.action_estimate_box_detail), this.activity.getString(R.string.action_product_info));
        }
    }
}

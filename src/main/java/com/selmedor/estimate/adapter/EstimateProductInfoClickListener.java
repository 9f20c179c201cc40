/*
 * Opens the product detail web view for a product link when an estimate row is tapped. It then
 * reports the tap as an analytics event built from the category, action and label string
 * resources. Both steps cast the view's context to Activity, so the row must live in an Activity
 * context.
 */
package com.selmedor.estimate.adapter;

import android.app.Activity;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;

class EstimateProductInfoClickListener implements View.OnClickListener {
    final EstimateListAdapter adapter;
    final View view;
    final String productLink;

    EstimateProductInfoClickListener(EstimateListAdapter adapter, View view, String productLink) {
        this.adapter = adapter;
        this.view = view;
        this.productLink = productLink;
    }

    @Override
    public void onClick(View v) {
        Logger.debug(">>");
        IntentNavigator.startProductInfoNewWebViewActivity((Activity) view.getContext(), productLink);
        AnalyticsTracker.sendEventTracker(((Activity) v.getContext()).getApplication(), v.getContext().getString(R.string.category_buy), v.getContext().getString(R.string.action_shop_payment), v.getContext().getString(R.string.label_product_info));
    }
}

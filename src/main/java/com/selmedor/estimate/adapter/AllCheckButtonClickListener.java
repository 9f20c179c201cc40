/*
 * Handles the cart header's all-check button. Each click first logs an analytics event, then
 * forwards the view to the adapter's headerClickListener if one is set. The tracker call runs
 * before the null check, so the event is sent even when no header listener is registered.
 */
package com.selmedor.estimate.adapter;

import android.app.Application;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;

class AllCheckButtonClickListener implements View.OnClickListener {
    final CartAdapter adapter;

    AllCheckButtonClickListener(CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.sendEventTracker((Application) v.getContext().getApplicationContext(), R.string.new_category_my, R.string.action_estimate_box_detail, R.string.label_all_check);
        if (adapter.headerClickListener != null)
            adapter.headerClickListener.onAllCheckButtonClick(v);
    }
}

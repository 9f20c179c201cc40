/*
 * Handles a tap on the all tab by marking tab 0 as selected, moving the activity's pager to page 0
 * and sending an analytics event in the buy category with the all label.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;

/**
 * Selects the first tab, the page built with type "3" (all).
 */
class AllTabClickListener implements View.OnClickListener {
    final CompanyListActivity activity;

    AllTabClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectTab(0);
        // The true argument makes the pager animate the move to page 0.
        this.activity.mViewPager.setCurrentItem(0, true);
        AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_buy), this.activity.getString(R.string.action_tab), this.activity.getString(R.string.label_all));
    }
}

package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;

/**
 * Switches the company list to the tab at index 1, the page built with type "1".
 */
class CashTabClickListener implements View.OnClickListener {
    final CompanyListActivity activity;

    CashTabClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tab indicator is updated before the pager scrolls, so both show index 1.
        this.activity.selectTab(CompanyListActivity.TAB_CASH);
        this.activity.mViewPager.setCurrentItem(CompanyListActivity.TAB_CASH, true);
        AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_buy), this.activity.getString(R.string.action_tab), this.activity.getString(R.string.label_cash));
    }
}

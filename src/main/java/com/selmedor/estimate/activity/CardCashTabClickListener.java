package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;

/**
 * Switches the company list to the tab at index 2, the page built with type "2".
 */
class CardCashTabClickListener implements View.OnClickListener {
    final CompanyListActivity activity;

    CardCashTabClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tab and the pager are both moved to index 2.
        this.activity.selectTab(CompanyListActivity.TAB_CARD_AND_CASH);
        this.activity.mViewPager.setCurrentItem(CompanyListActivity.TAB_CARD_AND_CASH, true);
        AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_buy), this.activity.getString(R.string.action_tab), this.activity.getString(R.string.label_card_cash));
    }
}

package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.fragment.CompanyListFragment;
import com.selmedor.estimate.util.AnalyticsTracker;

/**
 * Switches the company list to the tab at index 1, backed by a fragment built with type "2".
 */
class CardCashTabClickListener implements View.OnClickListener {
    final CompanyListActivity activity;

    CardCashTabClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pagerAdapter.addFragment(CompanyListFragment.newInstance(this.activity.productSeqList, this.activity.productCountList, "2"));
        // The adapter is set again so the pager picks up the new fragment.
        this.activity.mViewPager.setAdapter(this.activity.pagerAdapter);
        // The tab and the pager are both moved to index 1.
        this.activity.selectTab(1);
        this.activity.mViewPager.setCurrentItem(1, true);
        AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_buy), this.activity.getString(R.string.action_tab), this.activity.getString(R.string.label_card_cash));
    }
}

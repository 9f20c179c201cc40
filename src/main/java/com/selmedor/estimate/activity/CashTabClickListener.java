package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.fragment.CompanyListFragment;
import com.selmedor.estimate.util.AnalyticsTracker;

/**
 * Switches the company list to the tab at index 2, backed by a fragment built with type "1".
 */
class CashTabClickListener implements View.OnClickListener {
    final CompanyListActivity activity;

    CashTabClickListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pagerAdapter.addFragment(CompanyListFragment.newInstance(this.activity.productSeqList, this.activity.productCountList, "1"));
        // The adapter is set again so the pager picks up the fragment just added.
        this.activity.mViewPager.setAdapter(this.activity.pagerAdapter);
        // The tab indicator is updated before the pager scrolls, so both show index 2.
        this.activity.selectTab(2);
        this.activity.mViewPager.setCurrentItem(2, true);
        AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_buy), this.activity.getString(R.string.action_tab), this.activity.getString(R.string.label_cash));
    }
}

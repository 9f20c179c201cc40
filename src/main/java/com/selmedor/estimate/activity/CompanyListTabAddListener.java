package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.fragment.CompanyListFragment;
import com.selmedor.estimate.util.AnalyticsTracker;

/**
 * Adds another company list tab with type "3" and jumps to the first tab.
 */
class CompanyListTabAddListener implements View.OnClickListener {
    final CompanyListActivity activity;

    CompanyListTabAddListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pagerAdapter.addFragment(CompanyListFragment.newInstance(this.activity.categoryCode, this.activity.categoryName, "3"));
        // The adapter is set again so the pager picks up the new fragment.
        this.activity.mViewPager.setAdapter(this.activity.pagerAdapter);
        this.activity.selectTab(0);
        this.activity.mViewPager.setCurrentItem(0, true);
        AnalyticsTracker.sendEventTracker(this.activity.getApplication(), this.activity.getString(R.string.category_buy), this.activity.getString(R.string.action_tab), this.activity.getString(R.string.label_all));
    }
}

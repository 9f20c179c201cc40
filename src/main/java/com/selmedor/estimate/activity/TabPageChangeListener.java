package com.selmedor.estimate.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the tab checkboxes and the saved tab position in step with the page the pager shows,
 * whether it was reached by a tab click or by a swipe.
 */
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final CompanyListActivity activity;

    TabPageChangeListener(CompanyListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.tabPosition = position;
        this.activity.selectTab(position);
    }
}

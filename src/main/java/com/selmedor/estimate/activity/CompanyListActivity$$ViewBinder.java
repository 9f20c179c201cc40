/*
 * Connects CompanyListActivity's annotated fields to the banner pager, the three tab checkboxes,
 * the page ViewPager and the list layout, after the parent binder has bound the base class's
 * views. unbind clears the same fields after the parent's unbind. No click handlers are attached
 * here; the activity sets its tab listeners itself in initView.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;
import com.selmedor.estimate.view.AdBannerViewPager;

public class CompanyListActivity$$ViewBinder<T extends CompanyListActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails at bind time if its id is missing from the layout, and the message
        // names the field.
        view = finder.findRequiredView(source, R.id.ad_viewpager, "field 'mAdBannerViewPager'");
        target.mAdBannerViewPager = finder.castView(view, R.id.ad_viewpager, "field 'mAdBannerViewPager'");
        view = finder.findRequiredView(source, R.id.enterprise_tab_all, "field 'mTabAll'");
        target.mTabAll = finder.castView(view, R.id.enterprise_tab_all, "field 'mTabAll'");
        view = finder.findRequiredView(source, R.id.enterprise_tab_cash, "field 'mTabCash'");
        target.mTabCash = finder.castView(view, R.id.enterprise_tab_cash, "field 'mTabCash'");
        view = finder.findRequiredView(source, R.id.enterprise_tab_card_cash, "field 'mTabCardCash'");
        target.mTabCardCash = finder.castView(view, R.id.enterprise_tab_card_cash, "field 'mTabCardCash'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.list_layout, "field 'mListLayout'");
        // The field is a plain View, so the found view is stored without a cast.
        target.mListLayout = view;
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Runs after the parent's unbind, so the base fields and these fields are all released.
        target.mAdBannerViewPager = null;
        target.mTabAll = null;
        target.mTabCash = null;
        target.mTabCardCash = null;
        target.mViewPager = null;
        target.mListLayout = null;
    }
}

/*
 * ButterKnife binder for SmartEstimateActivity. The base binder runs first, then the root and
 * banner layouts are looked up by id and stored on the target, and lookup fails if either id is
 * missing. unbind runs the base unbind and then nulls both fields.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;

public class SmartEstimateActivity$$ViewBinder<T extends SmartEstimateActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.mRootView = finder.castView((View) finder.findRequiredView(
                source, R.id.root_layout, "field 'mRootView'"), R.id.root_layout, "field 'mRootView'");
        target.mRootBannerView = finder.castView((View) finder.findRequiredView(
                source, R.id.root_banner_layout, "field 'mRootBannerView'"),
                R.id.root_banner_layout, "field 'mRootBannerView'");
    }

    /**
     * Base fields are cleared first, then this subclass's two layout fields.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.mRootView = null;
        target.mRootBannerView = null;
    }
}

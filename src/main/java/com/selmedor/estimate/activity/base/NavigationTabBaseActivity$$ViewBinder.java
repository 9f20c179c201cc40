/*
 * Binds the tab strip and content container of NavigationTabBaseActivity by id: each is found in
 * source with findRequiredView, which fails naming the field when the id is missing, then cast to
 * the field's type; unbind nulls both fields again.
 */
package com.selmedor.estimate.activity.base;

import android.view.View;

import com.selmedor.estimate.R;

public class NavigationTabBaseActivity$$ViewBinder<T extends com.selmedor.estimate.activity.base.NavigationTabBaseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.content, "field 'mRootActivity'");
    target.mRootActivity = finder.castView(view, R.id.content, "field 'mRootActivity'");
  }

  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mRootActivity = null;
  }
}

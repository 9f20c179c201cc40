/*
 * Binds the four view fields of CenterTitleToolBarBaseActivity by id when ButterKnife.bind runs,
 * and clears them on unbind. bind looks up each id in source with findRequiredView, which fails
 * with an error naming the field if the view is absent, then castView casts it to the field's
 * type. unbind sets all four fields to null, so the activity holds no stale views afterwards.
 */
package com.selmedor.estimate.activity.base;

import android.view.View;

import com.selmedor.estimate.R;

public class CenterTitleToolBarBaseActivity$$ViewBinder<T extends com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_content_layout, "field 'mAddContentView'");
    target.mAddContentView = finder.castView(view, R.id.base_content_layout, "field 'mAddContentView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_title_img, "field 'mCenterImgView'");
    target.mCenterImgView = finder.castView(view, R.id.toolbar_center_title_img, "field 'mCenterImgView'");
    view = finder.findRequiredView(source, R.id.toolbar_center_title, "field 'centerTextView'");
    target.centerTextView = finder.castView(view, R.id.toolbar_center_title, "field 'centerTextView'");
  }

  @Override public void unbind(T target) {
    target.mAddContentView = null;
    target.mToolbar = null;
    target.mCenterImgView = null;
    target.centerTextView = null;
  }
}

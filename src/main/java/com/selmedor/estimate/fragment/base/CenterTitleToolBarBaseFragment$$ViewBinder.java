/*
 * Wires the six views of the center-title toolbar layout into the matching fields of a
 * CenterTitleToolBarBaseFragment, and clears them again. bind looks up each id in the source view
 * through the ButterKnife finder and casts it to the field's type. unbind nulls the same six
 * fields so the fragment holds no views from a destroyed layout.
 */
package com.selmedor.estimate.fragment.base;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

public class CenterTitleToolBarBaseFragment$$ViewBinder<T extends com.selmedor.estimate.fragment.base.CenterTitleToolBarBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar_center_title, "field 'mCenterTitleView'");
    target.mCenterTitleView = finder.castView(view, R.id.toolbar_center_title, "field 'mCenterTitleView'");
    view = finder.findRequiredView(source, R.id.toolbar_center_title_img, "field 'mCenterTitleImgView'");
    target.mCenterTitleImgView = finder.castView(view, R.id.toolbar_center_title_img, "field 'mCenterTitleImgView'");
    view = finder.findRequiredView(source, R.id.base_content_layout, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.base_content_layout, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.tool_tip_layout, "field 'mToolTipLayout'");
    target.mToolTipLayout = finder.castView(view, R.id.tool_tip_layout, "field 'mToolTipLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_center_Button_layout, "field 'mCenterButtonLayout'");
    target.mCenterButtonLayout = finder.castView(view, R.id.toolbar_center_Button_layout, "field 'mCenterButtonLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mCenterTitleView = null;
    target.mCenterTitleImgView = null;
    target.mContentLayout = null;
    target.mToolTipLayout = null;
    target.mCenterButtonLayout = null;
  }
}

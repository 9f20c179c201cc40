/*
 * Binds the option screen's views to the activity's fields and attaches a
 * TotalSearchOptionClickListener to two buttons; unbind clears the same fields. The base toolbar
 * binding runs first, so inherited fields are set before these.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;
import com.selmedor.estimate.view.FlowLayout;
import com.selmedor.estimate.view.SearchOptionList;

public class TotalSearchOptionActivity$$ViewBinder<T extends TotalSearchOptionActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout missing one of these ids fails binding instead of
    // leaving a null field; the string names the field in that failure message.
    view = finder.findRequiredView(source, R.id.search_option_root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.search_option_root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.option_check_all_layout, "field 'mCheckRootLayout'");
    target.mCheckRootLayout = finder.castView(view, R.id.option_check_all_layout, "field 'mCheckRootLayout'");
    view = finder.findRequiredView(source, R.id.option_check_layout, "field 'mCheckLayout'");
    target.mCheckLayout = finder.castView(view, R.id.option_check_layout, "field 'mCheckLayout'");
    view = finder.findRequiredView(source, R.id.search_option_root, "field 'mOptionRoot'");
    target.mOptionRoot = finder.castView(view, R.id.search_option_root, "field 'mOptionRoot'");
    // The apply button is stored in a field and given a listener. The remove-all button below only
    // gets a listener, so unbind has no field of its own to clear for it.
    view = finder.findRequiredView(source, R.id.search_option_apply, "field 'mOptionApplyBtn' and method 'onClick'");
    target.mOptionApplyBtn = view;
    view.setOnClickListener(
      new TotalSearchOptionClickListener(this, target));
    view = finder.findRequiredView(source, R.id.option_check_all_remove, "method 'onClick'");
    view.setOnClickListener(
      new TotalSearchOptionClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRootLayout = null;
    target.mCheckRootLayout = null;
    target.mCheckLayout = null;
    target.mOptionRoot = null;
    target.mOptionApplyBtn = null;
  }

}

/*
 * Binds SearchOptionActivity's view fields and click handlers to the views in its layout, after
 * the base toolbar class has bound its own. Each lookup is required, so a missing id fails the
 * bind instead of leaving a null field. The apply button is both stored in a field and given a
 * click listener, while the remove-all button only gets a listener. unbind clears the view fields
 * so the activity stops holding them.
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

public class SearchOptionActivity$$ViewBinder<T extends SearchOptionActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.search_option_root_layout, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.search_option_root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.option_check_all_layout, "field 'mCheckRootLayout'");
    target.mCheckRootLayout = finder.castView(view, R.id.option_check_all_layout, "field 'mCheckRootLayout'");
    view = finder.findRequiredView(source, R.id.option_check_layout, "field 'mCheckLayout'");
    target.mCheckLayout = finder.castView(view, R.id.option_check_layout, "field 'mCheckLayout'");
    view = finder.findRequiredView(source, R.id.search_option_root, "field 'mOptionRoot'");
    target.mOptionRoot = finder.castView(view, R.id.search_option_root, "field 'mOptionRoot'");
    // The description names both the field and the onClick method, since this view serves both.
    view = finder.findRequiredView(source, R.id.search_option_apply, "field 'mOptionApplyBtn' and method 'onClick'");
    target.mOptionApplyBtn = view;
    view.setOnClickListener(new SearchOptionApplyClickListener(this, target));
    // Remove-all has no field; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.option_check_all_remove, "method 'onClick'");
    view.setOnClickListener(new SearchOptionRemoveAllClickListener(this, target));
  }

  @Override  public void unbind(T target) {
    // The base class clears its own bindings first; the click listeners set in bind are not
    // cleared here.
    super.unbind(target);
    target.mRootLayout = null;
    target.mCheckRootLayout = null;
    target.mCheckLayout = null;
    target.mOptionRoot = null;
    target.mOptionApplyBtn = null;
  }
}

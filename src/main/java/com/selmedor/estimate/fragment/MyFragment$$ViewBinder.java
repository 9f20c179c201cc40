/*
 * Binds MyFragment's views by resource id after the base class binds its own, and wires the login
 * button to a click listener. unbind clears the same four fields. findRequiredView makes binding
 * fail if any listed view is missing from the layout.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.fragment.base.CenterTitleToolBarBaseFragment$$ViewBinder;
import com.selmedor.estimate.view.DisableSwipeViewPager;
import com.google.android.material.tabs.TabLayout;

public class MyFragment$$ViewBinder<T extends MyFragment> extends CenterTitleToolBarBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Views of the base class are bound before this class's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.my_page_layout, "field 'mMyLayout'");
    target.mMyLayout = finder.castView(view, R.id.my_page_layout, "field 'mMyLayout'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabs, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.my_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.my_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.login_guide_layout, "field 'mLoginLayout'");
    target.mLoginLayout = finder.castView(view, R.id.login_guide_layout, "field 'mLoginLayout'");
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    // The click goes through MyFragmentClickListener, which gets both this binder and the target
    // fragment.
    view.setOnClickListener(
      new MyFragmentClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the four field references are cleared; the click listener stays attached to the login
    // button view.
    target.mMyLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLoginLayout = null;
  }
}

/*
 * Binds OrderListFragment's web view, error view and login prompt, and attaches separate click
 * listeners to the retry and login buttons. Unbind clears only the three fields; both listeners
 * stay set on their views.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.AdvancedWebView;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.my_tab_webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.my_tab_webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.my_tab_error, "field 'mErrorView'");
    target.mErrorView = view;
    view = finder.findRequiredView(source, R.id.no_login_layout, "field 'mNoLoginView'");
    target.mNoLoginView = view;
    // The view variable is reused. Each button gets its own listener class, and both listeners get
    // this binder and the target.
    view = finder.findRequiredView(source, R.id.retry, "method 'onClick'");
    view.setOnClickListener(
      new OrderListClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view.setOnClickListener(
      new OrderListLoginClickListener(this, target));
  }

  @Override public void unbind(T target) {

    target.mWebview = null;
    target.mErrorView = null;
    target.mNoLoginView = null;
  }
}

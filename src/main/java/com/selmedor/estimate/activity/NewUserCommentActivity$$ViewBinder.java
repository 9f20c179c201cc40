/*
 * Binds NewUserCommentActivity's web view and layout after the base binder has bound its own
 * fields, and clears both on unbind. If the layout lacks one of the ids, findRequiredView fails
 * with the quoted field name.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;

// Generated code from Butter Knife. Do not modify!
public class NewUserCommentActivity$$ViewBinder<T extends com.selmedor.estimate.activity.NewUserCommentActivity> extends com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.advancedWebview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.advancedWebview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webview_layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.webview_layout, "field 'mLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.mWebView = null;
    target.mLayout = null;
  }
}

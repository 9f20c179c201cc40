/*
 * Binds ReviewFragment's four view fields and releases them. bind runs the parent binder first,
 * looks up each required view by id in the source, and casts it where the field type is narrower
 * than View. unbind clears the same fields after the parent's unbind.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.fragment.base.CenterTitleToolBarBaseFragment$$ViewBinder;
import com.selmedor.estimate.view.AdvancedWebView;
import com.selmedor.estimate.view.ForegroundLinearLayout;

public class ReviewFragment$$ViewBinder<T extends ReviewFragment> extends CenterTitleToolBarBaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView takes the field description for its error message, so a layout that lacks
    // any of these ids fails here at bind time rather than later.
    view = (View) finder.findRequiredView(source, R.id.root_layout, "field 'mRootLayout'");
    target.mRootLayout = view;
    view = (View) finder.findRequiredView(source, R.id.review_webview, "field 'mWebView'");
    target.mWebView = (AdvancedWebView) finder.castView(view, R.id.review_webview, "field 'mWebView'");
    view = (View) finder.findRequiredView(source, R.id.error, "field 'mErrorView'");
    target.mErrorView = view;
    view = (View) finder.findRequiredView(source, R.id.retry, "field 'mRetryBtn'");
    target.mRetryBtn = (ForegroundLinearLayout) finder.castView(view, R.id.retry, "field 'mRetryBtn'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the fragment's references to the bound views after unbind.
    target.mRootLayout = null;
    target.mWebView = null;
    target.mErrorView = null;
    target.mRetryBtn = null;
  }
}

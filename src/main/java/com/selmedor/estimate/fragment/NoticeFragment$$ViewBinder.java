/*
 * Binds NoticeFragment's web view, error view and retry button by resource id, and clears those
 * three fields on unbind. Each lookup is required, so a missing view stops binding. The error view
 * is kept as a plain View without a cast.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.AdvancedWebView;
import com.selmedor.estimate.view.ForegroundLinearLayout;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.my_tab_webview, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.my_tab_webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.my_tab_error, "field 'mErrorView'");
    target.mErrorView = view;
    view = finder.findRequiredView(source, R.id.retry, "field 'mRetryBtn'");
    // castView checks the retry view against the field's ForegroundLinearLayout type.
    target.mRetryBtn = finder.castView(view, R.id.retry, "field 'mRetryBtn'");
  }

  @Override public void unbind(T target) {

    target.mWebview = null;
    target.mErrorView = null;
    target.mRetryBtn = null;
  }
}

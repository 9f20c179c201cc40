/*
 * Binds BannerFragment's views. It looks up the required banner WebView into mBannerWebview and
 * attaches debounced click listeners to the close and no-today views, which call onBannerClose and
 * onBannerNoToday. findRequiredView fails with the given description if a view is missing from the
 * layout. unbind clears only the WebView field; the click listeners stay attached to their views.
 */
package com.selmedor.estimate.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.selmedor.estimate.R;

public class BannerFragment$$ViewBinder<T extends BannerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_webview, "field 'mBannerWebview'");
    target.mBannerWebview = finder.castView(view, R.id.banner_webview, "field 'mBannerWebview'");
    view = finder.findRequiredView(source, R.id.banner_close, "method 'onBannerClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerClose(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.banner_no_today, "method 'onBannerNoToday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBannerNoToday(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mBannerWebview = null;
  }
}

/*
 * Wires the buy screen's web view for the view-injection library. bind runs the superclass binding
 * first, then finds the required view buy_webview and casts it into mBuyWebview; unbind clears
 * that field after the superclass unbinds.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;
import com.selmedor.estimate.view.AdvancedWebView;

public class BuyActivity$$ViewBinder<T extends BuyActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The description string names the target field in the library's error when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.buy_webview, "field 'mBuyWebview'");
    target.mBuyWebview = finder.castView(view, R.id.buy_webview, "field 'mBuyWebview'");
  }

    @Override public void unbind(T target) {
    super.unbind(target);

    target.mBuyWebview = null;
  }
}

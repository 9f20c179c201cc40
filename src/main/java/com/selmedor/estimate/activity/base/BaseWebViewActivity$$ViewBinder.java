/*
 * ButterKnife view binder for BaseWebViewActivity. After the parent binder runs, it finds the web
 * view, its layout and the navigation bar views in the source and assigns them to the activity's
 * fields. It then attaches a separate click listener to each of the close, back, forward and
 * browser buttons. Every lookup is required, so a missing id makes binding fail. unbind calls the
 * parent first and then nulls the same four fields; the listeners stay on their views.
 */
package com.selmedor.estimate.activity.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.view.AdvancedWebView;

public class BaseWebViewActivity$$ViewBinder<T extends BaseWebViewActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T> {
    public BaseWebViewActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view = (View) finder.findRequiredView(source, R.id.advancedWebview, "field \'mWebView\'");
        target.mWebView = (AdvancedWebView) finder.castView(view, R.id.advancedWebview, "field \'mWebView\'");
        view = (View) finder.findRequiredView(source, R.id.webview_layout, "field \'mLayout\'");
        target.mLayout = (RelativeLayout) finder.castView(view, R.id.webview_layout, "field \'mLayout\'");
        view = (View) finder.findRequiredView(source, R.id.navi_layout, "field \'mNaviLayout\'");
        target.mNaviLayout = (LinearLayout) finder.castView(view, R.id.navi_layout, "field \'mNaviLayout\'");
        view = (View) finder.findRequiredView(source, R.id.navi_line, "field \'mNaviLine\'");
        // mNaviLine is kept as a plain View, so it needs no cast.
        target.mNaviLine = view;
        view = (View) finder.findRequiredView(source, R.id.navi_close, "method \'onClick\'");
        // Each button listener receives this binder and the target activity.
        view.setOnClickListener(new BaseWebViewClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.navi_back, "method \'onClick\'");
        view.setOnClickListener(new BaseWebViewBackClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.navi_forward, "method \'onClick\'");
        view.setOnClickListener(new BaseWebViewForwardClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.navi_browser, "method \'onClick\'");
        view.setOnClickListener(new BaseWebViewBrowserClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mWebView = null;
        target.mLayout = null;
        target.mNaviLayout = null;
        target.mNaviLine = null;
    }
}

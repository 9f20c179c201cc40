/*
 * Binds the customer center's AdvancedWebView and its enclosing RelativeLayout from the inflated
 * layout, after the base binder has bound its own views. unbind runs the base unbind and then
 * nulls both fields, which is why onBackPressed checks mWebView for null.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.CenterTitleToolBarBaseActivity$$ViewBinder;
import com.selmedor.estimate.view.AdvancedWebView;

public class CustomerCenterActivity$$ViewBinder<T extends CustomerCenterActivity> extends CenterTitleToolBarBaseActivity$$ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        super.bind(finder, target, source);
        target.mWebView = ((AdvancedWebView)finder.castView((View)finder.findRequiredView(source, R.id.advancedWebview, "field 'mWebView'"), R.id.advancedWebview, "field 'mWebView'"));
        // mLayout is the view that finish passes to KeyboardHelper.hideIme.
        target.mLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.webview_layout, "field 'mLayout'"), R.id.webview_layout, "field 'mLayout'"));
    }

    @Override
    public void unbind(T target)
    {
        super.unbind(target);
        target.mWebView = null;
        target.mLayout = null;
    }
}

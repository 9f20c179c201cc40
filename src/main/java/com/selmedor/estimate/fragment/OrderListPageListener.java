/*
 * Handles web page events for OrderListFragment. On error it flags the failure and swaps the web
 * view for the error view; on finish it reverses that swap only if no failure is flagged. A link
 * whose path is /login opens LoginActivity instead. Other links go to IntentNavigator, which may
 * handle them outside the web view.
 */
package com.selmedor.estimate.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.view.AdvancedWebView;

class OrderListPageListener implements AdvancedWebView.PageLoadingListener {
    final OrderListFragment fragment;

    OrderListPageListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // If a page finishes after an error, the error view stays up: with loadFailed true and the
        // web view GONE, nothing changes.
        if (fragment.mWebview.getVisibility() == View.GONE && !fragment.loadFailed) {
            fragment.mWebview.setVisibility(View.VISIBLE);
            fragment.mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onReceivedError(String textString) {
        fragment.loadFailed = true;
        fragment.mWebview.setVisibility(View.GONE);
        fragment.mErrorView.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        // Only the path is compared, so any host or query whose path is exactly /login matches.
        if (path != null && path.equals("/login")) {
            Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
            fragment.startActivityForResult(intent, MyFragment.REQUEST_LOGIN);
            fragment.getActivity().overridePendingTransition(R.anim.enter_scale, R.anim.hold);
            return true;
        }
        if (IntentNavigator.checkUrlActionExternalBrowser(fragment.getContext(), fragment.urlAction, url)) {
            return true;
        }
        return false;
    }
}

package com.selmedor.estimate.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.LoginActivity;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.view.AdvancedWebView;

class NoticeWebViewClient implements AdvancedWebView.PageLoadingListener {
    final NoticeFragment fragment;
    NoticeWebViewClient(NoticeFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onPageFinished(WebView webView, String url) {
        if (fragment.mWebview.getVisibility() == View.GONE && !fragment.loadFailed) {
            fragment.mWebview.setVisibility(View.VISIBLE);
            fragment.mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
    }

    @Override
    public boolean onReceivedError(String s) {
        fragment.loadFailed = true;
        fragment.mWebview.setVisibility(View.GONE);
        fragment.mErrorView.setVisibility(View.VISIBLE);
        // A new retry listener is set on each error, replacing the previous one, since a view
        // keeps a single click listener.
        fragment.mRetryBtn.setOnClickListener(new WebViewRetryClickListener(this));
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        final String path = uri.getPath();
        if (path == null) {
            // Without a path only the external browser check below applies.
        } else if (path.equals("/login")) {
            Intent login = new Intent(fragment.getContext(), LoginActivity.class);
            fragment.startActivityForResult(login, 100);
            fragment.getActivity().overridePendingTransition(R.anim.enter_scale, R.anim.hold);
            return true;
        } else if (url.startsWith("estimate://openWindow")) {
            final String loadUrl = uri.getQueryParameter("url");
            final String title = uri.getQueryParameter("title");
            // Sharing stays on unless the share parameter is exactly "false": a missing value, "0"
            // or "False" all give true.
            final boolean share = !"false".equals(uri.getQueryParameter("share"));
            Logger.d("url=%s, loadUrl=%s, title=%s, share=%s", url, loadUrl, title, share);
            fragment.startActivity(new Intent(fragment.getContext(), WebViewActivity.class)
                    .putExtra("url", loadUrl)
                    .putExtra("title", title)
                    .putExtra("share", share));
            return true;
        } else if (!url.startsWith("http")) {
            IntentNavigator.startActionViewUrlIntent(fragment.getContext(), url);
            return true;
        }

        // Remaining http and https URLs, and any URL without a path, are decided by the fragment's
        // urlAction setting.
        return IntentNavigator.checkUrlActionExternalBrowser(fragment.getContext(), fragment.urlAction, url);
    }
}

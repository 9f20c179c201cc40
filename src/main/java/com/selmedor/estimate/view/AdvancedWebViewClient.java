/*
 * Handles page-load callbacks for the wrapping AdvancedWebView. On start and finish it shows or
 * hides the circle or linear progress indicator, and it forwards start, finish, error and
 * URL-override events to the wrapper's mOnPageLoadingListener. After each finished load it
 * persists cookies. shouldOverrideUrlLoading sends tel, sms, smsto and mailto links to external
 * apps, and once a finished capture page has set the loaded flag it asks the wrapper to restart
 * the activity. Unsupported-scheme errors open the failing URL externally; other errors show a
 * retry dialog unless the listener handles them.
 */
package com.selmedor.estimate.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.view.ContextThemeWrapper;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.IntentNavigator;
import com.selmedor.estimate.util.Logger;

class AdvancedWebViewClient extends WebViewClient {
    final AdvancedWebView webView;

    AdvancedWebViewClient(AdvancedWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.debug("url=" + url);

        super.onPageFinished(view, url);

        webView.swipeRefreshLayout.setRefreshing(false);

        if (webView.circleProgressEnabled) {
            webView.circleProgressBar.setVisibility(View.GONE);
        } else if (webView.progressBar != null) {
            webView.progressBar.setVisibility(View.GONE);
        }

        webView.mOnPageLoadingListener.onPageFinished(view, url);

        // Before API 21, cookies reach storage through CookieSyncManager. From API 21 on,
        // CookieManager.flush writes them directly.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }

        // Both substrings must match, so only the capture page loaded with capture=2 marks the
        // wrapper as loaded. shouldOverrideUrlLoading reads this flag on the next navigation.
        if (url.contains("estimateMain&methods=capture") && url.contains("capture=2")) {
            webView.loaded = true;
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.debug("url=" + url);
        super.onPageStarted(view, url, favicon);

        if (webView.circleProgressEnabled) {
            webView.circleProgressBar.setVisibility(View.VISIBLE);
        } else if (webView.progressBar != null) {
            webView.progressBar.setVisibility(View.VISIBLE);
        }
        // The empty check keeps a null URL away from contains. Only product detail pages switch
        // the wrapper's new-window popup mode on here.
        if (!TextUtils.isEmpty(url) && url.contains("productDetail&representProductSeq")) {
            webView.setNewWindowPopup(true);
        }
        webView.mOnPageLoadingListener.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.error("errorCode=" + errorCode + ", description" + description + ", failingUrl=" + failingUrl);

        //url 열기를 할 수 없으면 웹브라우저로 열어주도록
        if (errorCode == -10) {
            // Code -10 is WebViewClient.ERROR_UNSUPPORTED_SCHEME. Such URLs go to an external
            // ACTION_VIEW handler instead of the error dialog, and a null failingUrl is skipped.
            super.onReceivedError(view, errorCode, description, failingUrl);

            if (failingUrl != null) {
                IntentNavigator.startActionViewUrlIntent(webView.getContext(), failingUrl);
            }
        } else {

            // Clears the pull-to-refresh spinner before the error dialog can appear.
            webView.swipeRefreshLayout.setRefreshing(false);

            // A true result means the listener handled the error itself. Only on false is the
            // network dialog built, where Cancel dismisses it and OK reloads failingUrl.
            if (!webView.mOnPageLoadingListener.onReceivedError(failingUrl)) {

                //alertDialog로 에러 alert 보여주기
                AlertDialog errorDialog = new AlertDialog.Builder(
                        new ContextThemeWrapper(webView.getContext(), R.style.Estimate_Dialog_Text))
                        .setTitle(webView.getContext().getString(R.string.app_name))
                        .setMessage(webView.getContext().getString(R.string.dialog_network_not_connect))
                        .setNegativeButton(android.R.string.cancel, new DismissClickListener(AdvancedWebViewClient.this))
                        .setPositiveButton(android.R.string.ok, new RetryLoadClickListener(AdvancedWebViewClient.this, failingUrl))
                        .setCancelable(false).create();
                // show() can throw when the hosting activity is no longer running. The exception
                // is swallowed so that the error callback does not crash.
                try {
                    if (webView.getContext() != null) {
                        errorDialog.show();
                    }
                } catch (Exception e) {

                }
            }


            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

        // SslError.getUrl exists only from API 14, so older versions log the WebView's current URL
        // instead.
        if (Build.VERSION.SDK_INT > 13) {
            Logger.error("error=" + error.toString() + ",url=" + error.getUrl());
        } else {
            Logger.error("error=" + error.toString() + ",url=" + webView.webView.getUrl());
        }

        // The base implementation cancels the load, so SSL errors are logged and the page is not
        // shown.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("url=" + url);

        // The wrapper's scheme check runs before any branch, so it sees every URL, including tel
        // and mail links.
        webView.checkUrlScheme((Activity) webView.getContext(), url);

        // Returning true after the external hand-off keeps the WebView from trying to load these
        // schemes itself.
        if (url.startsWith("tel:")) {
            IntentNavigator.startExternalActionActivity(webView.getContext(), Intent.ACTION_DIAL, url);
            return true;
        } else if (url.startsWith("sms:") || url.startsWith("smsto:") || url.startsWith("mailto:")) {
            IntentNavigator.startExternalActionActivity(webView.getContext(), Intent.ACTION_SENDTO, url);
            return true;
        }

        //캡쳐 페이지를 거친 경우 새로운 페이지로 띄우도록
        if (webView.loaded) {
            // Once the capture page has loaded, the next navigation schedules a delayed activity
            // restart. The method still goes on to the listener below.
            webView.restartActivityDelayed((Activity) webView.getContext());
        }

        // The listener decides first. On false the base method runs, and it lets the WebView load
        // the URL.
        if (webView.mOnPageLoadingListener.shouldOverrideUrlLoading(view, url)) {
            return true;
        }

        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

        //url 열기를 할 수 없으면 웹브라우저로 열어주도록
        if (error.getErrorCode() == -10 && request.isForMainFrame()) {
            // Main-frame unsupported-scheme errors are routed to the four-argument overload so
            // that they open externally. Other codes and subresource errors only stop the spinner
            // and get logged.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
            return;
        } else {
            webView.swipeRefreshLayout.setRefreshing(false);
        }
        Logger.error("errorCode=" + error.getErrorCode() + ", description" + error.getDescription() + ", failingUrl=" + request.getUrl());

        // For main-frame requests the base implementation calls the older four-argument overload,
        // which is where the retry dialog is built for other codes.
        super.onReceivedError(view, request, error);
    }
}

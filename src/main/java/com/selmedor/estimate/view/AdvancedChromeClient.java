package com.selmedor.estimate.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.selmedor.estimate.PcEstimateApplication;
import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.WebViewActivity;
import com.selmedor.estimate.util.IntentNavigator;

/**
 * Chrome client that shows JS dialogs natively, opens new windows in a separate activity and
 * drives the progress bar.
 */
class AdvancedChromeClient extends WebChromeClient {
    final AdvancedWebView webView;

    AdvancedChromeClient(AdvancedWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);
        ((Activity) webView.getContext()).finish();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

        // The Message is parked on the application object so the new WebViewActivity can pick it
        // up and attach its WebView. The new window is handled only when popups are enabled;
        // otherwise the default behaviour applies.
        if (webView.newWindowPopupEnabled) {
            ((PcEstimateApplication) ((Activity) webView.getContext()).getApplication()).setNewWindowMessage(resultMsg);
            Intent intent = new IntentNavigator.IntentBuilder((Activity) webView.getContext(), WebViewActivity.class)
                    .addExtraNewWindow(true)
                    .create();
            ((Activity) webView.getContext()).startActivity(intent);
            return true;
        }
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Handle alert() messages by creating a dialog for the user to dismiss.
        // Before returning true, keep in mind that you must call confirm() or
        // cancel() on the result, otherwise the browser will freeze.
        try {
            AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(view.getContext(), R.style.Estimate_Dialog_Text))
                    .setTitle(webView.getContext().getString(R.string.app_name))
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new JsAlertOkListener(AdvancedChromeClient.this, result))
                    .setCancelable(false)
                    .create();
            dialog.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            // Must run after show(), because the message view does not exist before the dialog is
            // shown.
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            return true;
        } catch (Exception e) {
            // Under certain circumstances Android's WebView is unable to show the alert dialog.
            // There isn't much we can do. At least, don't crash!
            result.confirm();
            return true;
        }
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        // Handle confirm() messages by creating a dialog for the user to answer.
        // Before returning true, keep in mind that you must call confirm() or
        // cancel() on the result, otherwise the browser will freeze.
        try {
            AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(webView.getContext(), R.style.Estimate_Dialog_Text))
                    .setTitle(webView.getContext().getString(R.string.app_name))
                    .setMessage(message)
                    .setPositiveButton(R.string.agree, new JsConfirmOkListener(AdvancedChromeClient.this, result))
                    .setNegativeButton(R.string.refuse, new JsConfirmCancelListener(AdvancedChromeClient.this, result))
                    .setCancelable(false)
                    .create();
            dialog.show();
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            return true;
        } catch (Exception e) {
            // Under certain circumstances Android's WebView is unable to show the alert dialog.
            // There isn't much we can do. At least, don't crash!
            result.cancel();
            return true;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        //ProgressBar setProgress
        if (webView.progressBar != null) {
            webView.progressBar.setProgress(newProgress);
        }
        // The web view is revealed once loading passes 70 %, before it completes, so content shows
        // early.
        if (newProgress > 70) {
            webView.webView.setVisibility(View.VISIBLE);
        }
    }
}

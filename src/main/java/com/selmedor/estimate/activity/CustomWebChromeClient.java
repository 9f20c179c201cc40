package com.selmedor.estimate.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of NewUserCommentActivity. A file input on the page keeps its callback in the
 * activity's filePathCallback and opens a chooser for request 1001; the activity's
 * onActivityResult answers the callback.
 */
class CustomWebChromeClient extends WebChromeClient {
    final NewUserCommentActivity activity;

    CustomWebChromeClient(NewUserCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.filePathCallback = filePathCallback;
        activity.startActivityForResult(Intent.createChooser(fileChooserParams.createIntent(), null), 1001);
        return true;
    }
}

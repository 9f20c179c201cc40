/*
 * Reloads the notice web view and clears loadFailed, so the next finished page can swap the error
 * view back for the web view.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

class WebViewRetryClickListener implements View.OnClickListener {
    final NoticeWebViewClient parent;
    WebViewRetryClickListener(NoticeWebViewClient p) {
        parent = p;
    }
    @Override
    public void onClick(View v) {
        parent.fragment.mWebview.reload();
        parent.fragment.loadFailed = false;
    }
}

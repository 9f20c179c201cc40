/*
 * Retry button of the network error dialog. It reloads the failing URL in the inner WebView and
 * then dismisses the dialog.
 */
package com.selmedor.estimate.view;

import android.content.DialogInterface;

class RetryLoadClickListener implements DialogInterface.OnClickListener {
    final AdvancedWebViewClient client;
    final String url;

    RetryLoadClickListener(AdvancedWebViewClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        client.webView.webView.loadUrl(url);
        dialog.dismiss();
    }
}

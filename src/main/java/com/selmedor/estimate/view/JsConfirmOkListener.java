/*
 * Agree button of JavaScript confirm dialogs. Confirming the JsResult makes the page's confirm()
 * call return true and unblocks the WebView.
 */
package com.selmedor.estimate.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
    final AdvancedChromeClient chromeClient;
    final JsResult result;

    JsConfirmOkListener(AdvancedChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}

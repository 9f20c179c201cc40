/*
 * OK button of JavaScript alert dialogs. Confirming the JsResult releases the page's blocked
 * alert() call, which would otherwise hang the WebView.
 */
package com.selmedor.estimate.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsAlertOkListener implements DialogInterface.OnClickListener {
    final AdvancedChromeClient chromeClient;
    final JsResult result;

    JsAlertOkListener(AdvancedChromeClient chromeClient, JsResult result) {
        this.chromeClient = chromeClient;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}

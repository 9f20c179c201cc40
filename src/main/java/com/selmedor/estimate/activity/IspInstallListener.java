/*
 * Dialog button handler that loads a fixed download page into the buy activity's web view and then
 * finishes that activity.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class IspInstallListener implements DialogInterface.OnClickListener {
    final BuyActivity activity;

    IspInstallListener(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.mBuyWebview.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
        this.activity.finish();
    }
}

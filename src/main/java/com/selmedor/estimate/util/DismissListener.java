/*
 * Negative-button listener paired with ShareConfirmListener on the network error dialog; it holds
 * the BitlyShareCallback that created it.
 */
package com.selmedor.estimate.util;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

    final BitlyShareCallback owner;

    DismissListener(BitlyShareCallback ref) {
        this.owner = ref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel 인 경우에는 아무일도 일어나지 않음.
    }
}

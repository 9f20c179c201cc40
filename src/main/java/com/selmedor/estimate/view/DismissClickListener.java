/*
 * Dialog button listener that only dismisses the dialog. The AdvancedWebViewClient it holds is not
 * read in onClick.
 */
package com.selmedor.estimate.view;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final AdvancedWebViewClient client;

    DismissClickListener(AdvancedWebViewClient advancedWebViewClient) {
        this.client = advancedWebViewClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

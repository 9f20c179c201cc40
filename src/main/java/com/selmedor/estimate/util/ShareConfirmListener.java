/*
 * Retry button of the network error dialog shown by BitlyShareCallback. It restarts the share
 * through EstimateUtils.share with the context, title, original URL, anchor view and controller
 * that the callback captured.
 */
package com.selmedor.estimate.util;

import android.content.DialogInterface;

class ShareConfirmListener implements DialogInterface.OnClickListener {
    final BitlyShareCallback shareData;

    ShareConfirmListener(BitlyShareCallback ref) {
        this.shareData = ref;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EstimateUtils.share(
                shareData.context
                , shareData.title
                , shareData.originalUrl
                , shareData.anchorView
                , shareData.shareCallback
        );
    }
}

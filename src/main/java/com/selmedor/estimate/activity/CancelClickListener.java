/*
 * Negative-button handler for the copy-to-cart confirmation dialog that
 * SmartEstimateBannerClickListener builds; its click does nothing beyond the dialog's own
 * dismissal.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final SmartEstimateBannerClickListener parent;

    CancelClickListener(SmartEstimateBannerClickListener smartEstimateBannerClickListener) {
        this.parent = smartEstimateBannerClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(final DialogInterface dialogInterface, final int which) {
    }
}

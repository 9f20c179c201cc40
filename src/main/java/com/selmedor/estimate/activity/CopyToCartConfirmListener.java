/*
 * Positive-button handler of the copy-to-cart dialog. On confirmation it reads the activity and
 * the tapped banner's model from the owning click listener, then asks the activity to load that
 * banner's products.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;

class CopyToCartConfirmListener implements DialogInterface.OnClickListener {
    final SmartEstimateBannerClickListener parent;

    CopyToCartConfirmListener(SmartEstimateBannerClickListener smartEstimateBannerClickListener) {
        this.parent = smartEstimateBannerClickListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.parent.smartEstimateActivity.loadBannerProducts(this.parent.bannerModel);
    }
}

/*
 * Fills the price fields of the company estimate screen after the delivery price request, and
 * reaches the activity through the list callback that created it. When a delivery price comes
 * back, the delivery field shows it and the total field shows product price plus delivery. On
 * failure or on an empty answer, the total equals the product price.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.data.model.DeliveryPriceModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.CommonUtils;

class DeliveryPriceCallback implements ResultCallback<DeliveryPriceModel> {
    final CompanyEstimateListCallback callback;

    DeliveryPriceCallback(CompanyEstimateListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(DeliveryPriceModel result) {
        if (!this.callback.activity.isFinishing()) {
            // A missing result or delivery price is handled like a failure, and the delivery field
            // is left unchanged.
            if (result == null || result.getResult() == null || result.getResult().getTotalDeliveryPrice() == null) {
                this.callback.activity.mProductPrice.setText(CommonUtils.makeStringWithComma(this.callback.activity.totalPrice, false));
                this.callback.activity.mTotalPrice.setText(CommonUtils.makeStringWithComma(String.valueOf(this.callback.activity.totalPrice), false));
                return;
            }
            this.callback.activity.mDeliveryPrice.setText(CommonUtils.makeStringWithComma(result.getResult().getTotalDeliveryPrice(), false));
            this.callback.activity.mProductPrice.setText(CommonUtils.makeStringWithComma(this.callback.activity.totalPrice, false));
            // Both prices are decimal strings parsed as longs, so "12000" plus "3000" gives 15000
            // before formatting. A non-numeric string would throw NumberFormatException here.
            long totalPrice = Long.parseLong(this.callback.activity.totalPrice) + Long.parseLong(result.getResult().getTotalDeliveryPrice());
            this.callback.activity.mTotalPrice.setText(CommonUtils.makeStringWithComma(String.valueOf(totalPrice), false));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        if (!this.callback.activity.isFinishing()) {
            this.callback.activity.mProductPrice.setText(CommonUtils.makeStringWithComma(this.callback.activity.totalPrice, false));
            this.callback.activity.mTotalPrice.setText(CommonUtils.makeStringWithComma(String.valueOf(this.callback.activity.totalPrice), false));
        }
    }
}

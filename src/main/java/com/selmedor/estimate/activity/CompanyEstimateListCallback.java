/*
 * Receives the company estimate list, shows its items and the buy layout, then chains a delivery
 * price request whose DeliveryPriceCallback fills in the price fields.
 */
package com.selmedor.estimate.activity;

import android.view.View;
import com.selmedor.estimate.data.model.CompanyEstimateListModel;
import com.selmedor.estimate.network.ResultCallback;

class CompanyEstimateListCallback implements ResultCallback<CompanyEstimateListModel> {
    final CompanyEstimateActivity activity;

    CompanyEstimateListCallback(CompanyEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CompanyEstimateListModel result) {
        // Nothing is touched once the activity is finishing, or when the response or its result is
        // null.
        if (!this.activity.isFinishing() && result != null && result.getResult() != null) {
            this.activity.updateItems(result.getResult());
            this.activity.mCompanyBuyLayout.setVisibility(View.VISIBLE);
            this.activity.estimateLoader.loadDeliveryPrice(this.activity.getGoodsSeqs(), this.activity.quantityList, this.activity, new DeliveryPriceCallback(this));
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }
}

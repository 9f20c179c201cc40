/*
 * Carries a delivery price response whose result holds three price strings: base, benefit and
 * total.
 */
package com.selmedor.estimate.data.model;

import android.text.TextUtils;

public class DeliveryPriceModel extends ResponseState<DeliveryPriceModel.DeliveryPriceItemModel> {
    DeliveryPriceItemModel result;

    public DeliveryPriceItemModel getResult() { return result; }

    /**
     * This is a non-static inner class, so each item holds a reference to an enclosing
     * DeliveryPriceModel.
     */
    public class DeliveryPriceItemModel {
        String deliveryPrice;
        String benefitDeilveryPrice;
        String totalDeliveryPrice;

        public String getBenefitDeilveryPrice() {
            return benefitDeilveryPrice;
        }

        public String getDeliveryPrice() {
            return deliveryPrice;
        }

        public String getTotalDeliveryPrice() {
            // A null or empty total falls back to "0", so this getter never returns null. The
            // other two getters pass null through unchanged.
            return TextUtils.isEmpty(totalDeliveryPrice) ? "0" : totalDeliveryPrice;
        }
    }
}

/*
 * Click handler for one smart-estimate banner: it shows a themed confirmation dialog asking
 * whether to copy the estimate to the cart. OK is wired to CopyToCartConfirmListener, which loads
 * this banner's products, and Cancel is wired to CancelClickListener. Both receive this listener
 * and read the activity and banner model from its fields.
 */
package com.selmedor.estimate.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.SmartEstimateBannerModel;

class SmartEstimateBannerClickListener implements View.OnClickListener {
    final SmartEstimateActivity smartEstimateActivity;
    final SmartEstimateBannerModel bannerModel;

    SmartEstimateBannerClickListener(SmartEstimateActivity activity, SmartEstimateBannerModel smartEstimateBannerModel) {
        this.smartEstimateActivity = activity;
        this.bannerModel = smartEstimateBannerModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(final View view) {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(this.smartEstimateActivity, R.style.Estimate_Dialog_Text)).setTitle(R.string.title_smart_estimate).setMessage(R.string.message_smart_estimate_copy_to_cart).setNegativeButton(R.string.cancel, new CancelClickListener(this)).setPositiveButton(R.string.ok, new CopyToCartConfirmListener(this)).create();
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
    }
}

/*
 * Fills the smart-estimate screen with banners once the list arrives. For each banner model, an
 * ImageView spanning the parent's width is appended to mRootBannerView and its image is loaded
 * with Glide. The activity then attaches that banner's click handling. A failed request, or a null
 * or empty result, adds nothing.
 */
package com.selmedor.estimate.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selmedor.estimate.data.model.SmartEstimateBannerListModel;
import com.selmedor.estimate.data.model.SmartEstimateBannerModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.Logger;

import java.util.ArrayList;

class SmartEstimateBannerCallback implements ResultCallback<SmartEstimateBannerListModel> {
    final SmartEstimateActivity smartEstimateActivity;

    SmartEstimateBannerCallback(SmartEstimateActivity activity) {
        this.smartEstimateActivity = activity;
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onFailure(final Throwable t) {
    }

    @Override // com.selmedor.estimate.network.ResultCallback
    public void onSuccess(final SmartEstimateBannerListModel smartEstimateBannerListModel) {
        if (smartEstimateBannerListModel == null || smartEstimateBannerListModel.getResult() == null || smartEstimateBannerListModel.getResult().size() == 0) {
            return;
        }

        Logger.d("response=" + smartEstimateBannerListModel);
        final ArrayList<SmartEstimateBannerModel> bannerList = smartEstimateBannerListModel.getResult();
        // Converts 15 dp to pixels, e.g. density 2.0 gives round(30.0) = 30 px and density 1.5
        // gives round(22.5) = 23 px.
        final int margin = Math.round(this.smartEstimateActivity.getResources().getDisplayMetrics().density * 15.0f);

        for (int i = 0; i < bannerList.size(); i++) {
            final SmartEstimateBannerModel bannerModel = bannerList.get(i);
            final ImageView imageView = new ImageView(this.smartEstimateActivity);
            // adjustViewBounds lets the height follow the image's aspect ratio.
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = margin;
            imageView.setLayoutParams(layoutParams);
            imageView.setAdjustViewBounds(true);
            // Views are appended in response order, after any already in the container.
            this.smartEstimateActivity.mRootBannerView.addView(imageView);
            // Image loading is skipped while the activity is finishing, but the view and its click
            // binding are still added; a failed load shows the fallback drawable resource.
            if (!this.smartEstimateActivity.isFinishing()) {
                Glide.with(this.smartEstimateActivity).load(bannerModel.getImageUrl()).error(2131230828).into(imageView);
            }
            this.smartEstimateActivity.bindBannerClick(imageView, bannerModel);
        }
    }
}

/*
 * Opens a fixed community web page in the external browser when this footer link of
 * WishFolderProductAdapter is tapped, then logs an analytics event with category, action and label
 * strings resolved from resources.
 */
package com.selmedor.estimate.adapter;

import android.app.Activity;
import android.view.View;

import com.selmedor.estimate.R;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class CafeLinkClickListener implements View.OnClickListener {
    final WishFolderProductAdapter adapter;

    CafeLinkClickListener(WishFolderProductAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        IntentNavigator.startExternalBrowser(v.getContext(), "https://cafe.example/community");

        // Any exception from the Activity cast or the tracker call is printed and swallowed, so
        // the browser launch that already ran is unaffected.
        try {
            AnalyticsTracker.sendEventTracker(((Activity) v.getContext()).getApplication(),
                    v.getContext().getString(R.string.new_category_my),
                    v.getContext().getString(R.string.action_estimate_box_detail),
                    v.getContext().getString(R.string.label_naver_cafe));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

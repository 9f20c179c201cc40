/*
 * Handles the product list returned for a shared cart in the smart estimate screen. onSuccess
 * keeps only the items that pass CommonUtils.checkProductState and copies them into the cart
 * chosen by the stored cart type. It then sends an analytics event, sets RESULT_OK and finishes
 * the activity. An empty filtered list, an exception along the way, or a failed request each show
 * the same network-error snackbar and leave the activity open.
 */
package com.selmedor.estimate.activity;

import android.app.Activity;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.ShareCartProductListModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.CartManager;
import com.selmedor.estimate.network.CartManager2;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.CommonUtils;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

class ShareCartCallback implements ResultCallback<ShareCartProductListModel> {
    ShareCartCallback(SmartEstimateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShareCartProductListModel items) {
        try {
            List<CartItem> tempItemList = new ArrayList<>();
            // The model is iterated directly as CartItem values, and a null model would throw here
            // and be caught below.
            for (CartItem item : items) {
                if (CommonUtils.checkProductState(item)) {
                    tempItemList.add(item);
                }
            }

            // The test counts filtered items, not received ones. For example, 5 received with 2
            // passing copies 2, while 5 received with none passing shows the error snackbar.
            if (tempItemList.size() > 0) {
                AnalyticsTracker.sendEventTracker(activity.getApplication(), R.string.category_list, R.string.action_smart_estimate, R.string.label_cart);
                // Into the cart on show: the default cart (type 0) is CartManager2's, a folder
                // cart CartManager's. Sends a cart-count event with "0" after the copy.
                if (PrefsStore.getCartType(activity) == 0) {
                    CartManager2.getInstance().copyToCart(activity, tempItemList);
                    CartManager2.getInstance().notifyCartCountEvent("0");
                } else {
                    CartManager.getInstance().copyToCart(activity, tempItemList);
                    CartManager.getInstance().notifyCartCountEvent("0");
                }
                // The result is set and the screen finished only after the copy and count event,
                // so the caller sees RESULT_OK only once items were added.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                Logger.e("items size 0");
                DialogHelper.showCloseSnackbar(activity.mRootView, activity.getString(R.string.snackbar_network_error), activity.getBaseContext());
            }
        } catch (Exception e) {
            // The catch covers the filter, analytics and copy steps, and the activity stays open
            // so the user can retry.
            Logger.e("Exception error:" + e.getMessage());
            DialogHelper.showCloseSnackbar(activity.mRootView, activity.getString(R.string.snackbar_network_error), activity.getBaseContext());
        }
    }

    @Override
    public void onFailure(Throwable e) {
        // The throwable is not logged, and the user sees the same message as for an empty list.
        DialogHelper.showCloseSnackbar(activity.mRootView, activity.getString(R.string.snackbar_network_error), activity.getBaseContext());
    }


    final SmartEstimateActivity activity;
}//end class

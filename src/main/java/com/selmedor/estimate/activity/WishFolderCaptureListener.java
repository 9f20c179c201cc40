/*
 * Dialog button handler that joins the folder's products into two comma separated strings, one of
 * product seqs and one of cart counts, in list order. It then opens the capture web view with both
 * strings. Non-product entries in items are skipped. When no product is found, nothing opens and
 * nothing is logged.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.WishProductModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class WishFolderCaptureListener implements DialogInterface.OnClickListener {
    final WishFolderProductActivity activity;

    WishFolderCaptureListener(WishFolderProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String authKey = "";
        String cartCount = "";
        for (int i = 0; i < this.activity.items.size(); i++) {
            Object item = this.activity.items.get(i);
            if (item instanceof WishProductModel) {
                // No comma follows the last list index, so seqs 11 and 12 give "11,12". If the
                // last entry is not a product, the string keeps a trailing comma.
                if (i != this.activity.items.size() - 1) {
                    authKey = new StringBuilder(String.valueOf(authKey)).append(((WishProductModel) this.activity.items.get(i)).getProductSeq()).toString() + ",";
                    // The same entry is also cast to CartItem, so every product entry must be a
                    // CartItem as well.
                    cartCount = new StringBuilder(String.valueOf(cartCount)).append(((CartItem) this.activity.items.get(i)).getCartCount()).toString() + ",";
                } else {
                    authKey = new StringBuilder(String.valueOf(authKey)).append(((WishProductModel) this.activity.items.get(i)).getProductSeq()).toString();
                    cartCount = new StringBuilder(String.valueOf(cartCount)).append(((CartItem) this.activity.items.get(i)).getCartCount()).toString();
                }
            }
        }
        if (!TextUtils.isEmpty(authKey)) {
            IntentNavigator.startCaptureWebViewActivity(this.activity, authKey, cartCount);
            AnalyticsTracker.sendEventTracker(this.activity.getApplication(), R.string.category_wish_product, R.string.action_capture, -1);
        }
    }
}

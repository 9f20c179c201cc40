/*
 * When the dialog button is pressed, joins the product seqs and cart counts of the wish folder's
 * items into comma-separated lists. It then opens the capture web view with them and logs an
 * analytics event.
 */
package com.selmedor.estimate.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.WishProductModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.util.IntentNavigator;

class WishCaptureDialogListener implements DialogInterface.OnClickListener {
  final WishFolderProductActivity activity;

  WishCaptureDialogListener(WishFolderProductActivity activity) {
    this.activity = activity;
  }

@Override public void onClick(DialogInterface dialog, int which) {
            String productList = "";
            String cartList = "";

            // Only WishProductModel entries contribute, and each also supplies its cart count; the
            // comma is left off only for the list's last item. For example, products 11 and 12
            // with counts 1 and 3 at the end give "11,12" and "1,3".
            for (int i = 0; i < activity.items.size(); i++) {
                Object object = activity.items.get(i);

                if (object instanceof WishProductModel) {
                    WishProductModel item = (WishProductModel) object;

                    if (i != activity.items.size() - 1) {
                        productList += ((WishProductModel) activity.items.get(i)).getProductSeq() + ",";
                        cartList += ((CartItem) activity.items.get(i)).getCartCount() + ",";
                    } else {
                        productList += ((WishProductModel) activity.items.get(i)).getProductSeq();
                        cartList += ((CartItem) activity.items.get(i)).getCartCount();
                    }
                }

            }

            // Nothing opens and nothing is logged when no product was collected.
            if (!TextUtils.isEmpty(productList) && !TextUtils.isEmpty(cartList)) {
                IntentNavigator.startCaptureWebViewActivity(activity, productList, cartList);
                AnalyticsTracker.sendEventTracker(activity.getApplication(), R.string.category_wish_product, R.string.action_capture, -1);
            }
        }
}

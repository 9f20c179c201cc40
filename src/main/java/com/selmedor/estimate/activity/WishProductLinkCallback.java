/*
 * Handles the server's answer on whether the selected wish products can be bought together. A true
 * result opens CompanyListActivity with the product sequence and count lists as extras and logs an
 * analytics event. Otherwise the names of products the response lists are added to the activity's
 * unavailableProductNames. If that list is non-empty, the names are shown joined with "|" in an
 * AssemblyLinkDialog. Failures do nothing.
 */
package com.selmedor.estimate.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.data.model.BooleanResponseModel;
import com.selmedor.estimate.data.model.ProductModel;
import com.selmedor.estimate.util.AnalyticsTracker;
import com.selmedor.estimate.view.dialog.AssemblyLinkDialog;

import java.util.ArrayList;

class WishProductLinkCallback implements ResultCallback<BooleanResponseModel> {
    final WishFolderProductActivity activity;
    final ArrayList productCounts;
    final ArrayList productSeqs;

    WishProductLinkCallback(WishFolderProductActivity activity, ArrayList productSeqs, ArrayList productCounts) {
        this.activity = activity;
        this.productSeqs = productSeqs;
        this.productCounts = productCounts;
    }

    @Override
    public void onSuccess(BooleanResponseModel response) {
        if (response.getResult()) {
            Intent intent = new Intent(this.activity, CompanyListActivity.class);
            // Both ArrayLists go into the intent as serializable extras under these two keys.
            intent.putExtra("product_seq_list", this.productSeqs);
            intent.putExtra("product_count_list", this.productCounts);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.start_enter_right, R.anim.start_exit_left);
            AnalyticsTracker.sendEventTracker(this.activity.getApplication(), R.string.category_wish_product, R.string.action_buy, -1);
            return;
        }
        BooleanResponseModel.ProductList productList = null;
        if (response.getData() != null) {
            productList = response.getData();
            // Any exception while reading the list, for example a null list, is swallowed, and
            // names added before it are kept.
            try {
                if (productList.getList().size() > 0) {
                    for (int i = 0; i < productList.getList().size(); i++) {
                        this.activity.unavailableProductNames.add(productList.getList().get(i).getName());
                    }
                }
            } catch (Exception e) {
                e.toString();
            }
        }
        String title = "";
        if (!TextUtils.isEmpty(response.getDesc())) {
            title = response.getDesc();
        }
        String namePluralList = "";
        // Names are appended to the activity-wide list rather than a local one, so the dialog
        // shows everything that list holds.
        if (this.activity.unavailableProductNames.size() > 0) {
            for (int i2 = 0; i2 < this.activity.unavailableProductNames.size(); i2++) {
                namePluralList = namePluralList + this.activity.unavailableProductNames.get(i2);
                // A separator follows every name but the last: names A, B and C give "A|B|C", and
                // a single name gets none.
                if (this.activity.unavailableProductNames.size() != 1 && this.activity.unavailableProductNames.size() - 1 != i2) {
                    namePluralList = namePluralList + "|";
                }
            }
            new AssemblyLinkDialog(this.activity, namePluralList).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
    }
}

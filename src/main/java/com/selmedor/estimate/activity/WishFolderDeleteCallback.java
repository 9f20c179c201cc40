/*
 * Runs after the server accepts a delete of the checked folder products. It offers an undo
 * snackbar, removes the checked items from the activity's product list and refreshes the folder.
 * It keeps the product and other lists it was given so the undo task can restore them.
 */
package com.selmedor.estimate.activity;

import com.selmedor.estimate.R;
import com.selmedor.estimate.data.model.WishFolderPostModel;
import com.selmedor.estimate.network.CartItem;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.DialogHelper;

import java.util.List;

class WishFolderDeleteCallback implements ResultCallback<WishFolderPostModel> {
    final WishFolderProductActivity activity;
    final List others;
    final List products;

    WishFolderDeleteCallback(WishFolderProductActivity activity, List products, List others) {
        this.activity = activity;
        this.products = products;
        this.others = others;
    }

    @Override
    public void onSuccess(WishFolderPostModel result) {
        // The snackbar's cancel action puts the deleted products back into the folder
        DialogHelper.showDeleteCheckYnSnackbar(this.activity.checkItemManager.size() == this.activity.products.size() ? 0 : 4, this.activity.mWishFolderLayout, this.activity.getString(R.string.alert_cart_delete_message), this.activity.getString(R.string.cancel), new WishFolderDeleteCancelListener(this), 3000);
        for (CartItem item : this.activity.checkItemManager.getAllItem()) {
            this.activity.products.remove(item);
        }
        // An emptied list switches to the empty view before the checked set is cleared and the
        // folder refreshed.
        if (this.activity.products.size() == 0) {
            this.activity.showEmptyView();
        }
        this.activity.checkItemManager.clear();
        this.activity.refreshWIshFolder();
        this.activity.updateTotalPrice();
    }

    @Override
    public void onFailure(Throwable t) {
    }
}

/*
 * Runs a wish folder rename (request 200) or delete (request 300) off the main thread. preExecute
 * shows a loading dialog, runAsync makes the request and returns whether it succeeded, and
 * postExecuteLiveActivity hides the dialog and acts on the result. On success, both requests
 * reload the folders with request 100. A delete also switches to the default cart, and a rename
 * retitles the cart when it is the one on screen. On failure, a close snackbar shows the matching
 * error message.
 */
package com.selmedor.estimate.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.NavigationTabBaseActivity;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.LiveActivityRunnable;
import com.selmedor.estimate.util.Logger;
import com.selmedor.estimate.util.PrefsStore;

import java.io.IOException;

class CartWishFolderUpdateTask extends LiveActivityRunnable<Boolean> {
    /**
     * Read only for request 200, where it holds the new name and the folder parcel; a delete is
     * queued with null.
     */
    final Bundle args;
    final CartFragment fragment;

    /**
     * 200 renames and 300 deletes; any other value makes runAsync return false with no request and
     * no snackbar.
     */
    final int requestType;

    CartWishFolderUpdateTask(CartFragment fragment, Activity activity, int i, Bundle bundle) {
        super(activity);
        this.fragment = fragment;
        this.requestType = i;
        this.args = bundle;
    }

    @Override // com.selmedor.estimate.util.LiveActivityRunnable
    public void preExecute() {
        this.fragment.showLoadingDialog();
    }

    @Override // com.selmedor.estimate.util.LiveActivityRunnable
    public void postExecuteLiveActivity(Boolean aBoolean) {
        this.fragment.dismissLoadingDialog();
        // runAsync returns only true or false, never null, so unboxing here cannot fail.
        if (aBoolean) {
            if (this.requestType == 300) {
                this.fragment.changeToDefaultCart();
                // After a delete, the view switches to the default cart and request 100 reloads the
                // folders.
                this.fragment.queryLoad(100, null);
                // Assumes the menu adapter has already been built by an earlier folder load.
                this.fragment.cartMenuAdapter.resetNotifyDataSetChanged();
            } else if (this.requestType == 200) {
                // The name is read from args again, the same value runAsync sent.
                String name = this.args.getString("wishfolder_new_name");
                this.fragment.queryLoad(100, null);
                // Retitles and stores the cart name only when the renamed folder is the one
                // currently shown.
                if (PrefsStore.getCartIndex(this.fragment.getActivity()) == PrefsStore.getModifiedCartIndex(this.fragment.getActivity())) {
                    this.fragment.setCenterTitle(name);
                    PrefsStore.setCartName(this.fragment.getActivity(), name);
                }
            }
        } else {
            if (this.requestType == 200) {
                DialogHelper.showCloseSnackbar(((NavigationTabBaseActivity) this.fragment.getActivity()).mRootActivity, this.fragment.getString(R.string.alert_cart_modify_error), this.fragment.getContext());
            } else if (this.requestType == 300) {
                DialogHelper.showCloseSnackbar(((NavigationTabBaseActivity) this.fragment.getActivity()).mRootActivity, this.fragment.getString(R.string.alert_cart_delete_error), this.fragment.getContext());
            }
        }
    }

    @Override // com.selmedor.estimate.util.LiveActivityRunnable
    public Boolean runAsync() {
        try {
            if (this.requestType == 200) {
                String name = this.args.getString("wishfolder_new_name");
                WishFolderModel folder = (WishFolderModel) this.args.getParcelable("wishfolder_data");
                // A missing folder or empty name fails without any network call and leads to the
                // modify-error snackbar.
                if (folder == null || TextUtils.isEmpty(name)) {
                    return false;
                }
                // The whole folder list goes along with the target folder's sequence number.
                this.fragment.productDataLoader.modifyWishFolderName(this.fragment.getContext(), this.fragment.wishFolders, name, folder.getEstimateGroupSeq());
                return true;
            }
            // A delete needs at least one folder in wishFolderList, which
            // WishFolderDeleteConfirmListener fills with the confirmed folder.
            if (this.requestType != 300 || this.fragment.wishFolderList.size() <= 0) {
                return false;
            }
            this.fragment.productDataLoader.deleteWishFolder(this.fragment.getContext(), this.fragment.wishFolders, this.fragment.wishFolderList);
            return true;
        } catch (InvalidResponseException | IOException | CartException | NullPointerException | IllegalStateException e) {
            Exception el = e;
            el.printStackTrace();
            Logger.error(el, "error: request is %d", Integer.valueOf(this.requestType));
            return false;
        }
    }
}

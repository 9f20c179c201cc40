/*
 * Renames or deletes a wish folder in three LiveActivityRunnable steps. preExecute shows a loading
 * dialog, runAsync does the work and returns success, and postExecuteLiveActivity shows the
 * outcome. Code 200 renames, then reloads the list. Code 300 checks that items are checked, shows
 * an undo snackbar and schedules DeleteWishFolderRunnable. Any other code returns false and shows
 * nothing.
 */
package com.selmedor.estimate.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.selmedor.estimate.R;
import com.selmedor.estimate.activity.base.NavigationTabBaseActivity;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.estimate.util.DialogHelper;
import com.selmedor.estimate.util.LiveActivityRunnable;
import com.selmedor.estimate.util.Logger;

import java.io.IOException;

class WishFolderUpdateTask extends LiveActivityRunnable<Boolean> {
    final WishFolderFragment fragment;
    final int requestCode;
    /**
     * A rename reads wishfolder_new_name and wishfolder_data from this bundle; a delete does not
     * use it.
     */
    final Bundle args;

    WishFolderUpdateTask(WishFolderFragment fragment, Activity activity, int requestCode, Bundle args) {
        super(activity);
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.args = args;
    }

    @Override
    public void preExecute() {
        fragment.showLoadingDialog();
    }

    @Override
    public void postExecuteLiveActivity(Boolean result) {
        if (result) {
            if (requestCode == 200) {
                DialogHelper.showCloseSnackbar(fragment.mRootLayout, fragment.getString(R.string.message_modify), fragment.getContext());
                fragment.queryLoad(100, null);
            } else if (requestCode == 300) {
                // The snackbar and the delay both use 4000, so the delete runnable fires as the
                // undo window ends. The cancel action goes to RefreshWishFolderClickListener.
                DialogHelper.showDeleteCheckYnSnackbar(0, fragment.mRootLayout, fragment.getString(R.string.alert_cart_delete_message),
                        fragment.getString(R.string.cancel), new RefreshWishFolderClickListener(this), 4000);

                new Handler().postDelayed(new DeleteWishFolderRunnable(this), 4000L);
            }
        } else {
            if (requestCode == 200) {
                // Failure messages go to the host activity's root view, so the host must be a
                // NavigationTabBaseActivity for this cast.
                DialogHelper.showCloseSnackbar(((NavigationTabBaseActivity) fragment.getActivity()).mRootActivity, fragment.getString(R.string.alert_cart_modify_error), fragment.getContext());
            } else if (requestCode == 300) {
                DialogHelper.showCloseSnackbar(((NavigationTabBaseActivity) fragment.getActivity()).mRootActivity, fragment.getString(R.string.alert_cart_delete_error), fragment.getContext());
            }
        }
    }

    @Override
    public Boolean runAsync() {
        try {
            if (requestCode == 200) {
                String wishFolderName = args.getString("wishfolder_new_name");
                WishFolderModel wishFolder = args.getParcelable("wishfolder_data");
                // A missing folder or an empty name skips the request and falls through to false,
                // which shows the rename error.
                if (wishFolder != null && !TextUtils.isEmpty(wishFolderName)) {
                    fragment.repository.modifyWishFolderName(fragment.getContext(), fragment.items, wishFolderName, wishFolder.getEstimateGroupSeq());
                    fragment.checkItemManager.clear();
                    return true;
                }
            } else if (requestCode == 300) {
                // the deletion itself runs once the undo snackbar has closed
                if (fragment.checkItemManager.getAllItem().size() > 0) {
                    return true;
                }
            }
        } catch (InvalidResponseException | IOException | CartException | NullPointerException | IllegalStateException e) {
            e.printStackTrace();
            Logger.e(e, "error: request is %d", requestCode);
        }
        return false;
    }
}

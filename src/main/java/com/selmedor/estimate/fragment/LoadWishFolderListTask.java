/*
 * Loads the wish folder list in the background for WishFolderFragment. The loading dialog is shown
 * in preExecute and stays up until the result arrives. runAsync returns the repository's model, or
 * null after any of the caught exceptions. The result callback then either passes the model's
 * result list to fetchWishFolderData or shows the network error dialog when the result is null.
 * That callback runs through LiveActivityRunnable, which is built with the activity given at
 * creation.
 */
package com.selmedor.estimate.fragment;

import android.app.Activity;

import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.network.CartException;
import com.selmedor.estimate.network.InvalidResponseException;
import com.selmedor.estimate.util.LiveActivityRunnable;
import com.selmedor.estimate.util.Logger;

import java.io.IOException;

class LoadWishFolderListTask extends LiveActivityRunnable<WishFolderListModel> {
    final WishFolderFragment fragment;
    LoadWishFolderListTask(WishFolderFragment fragment, Activity loadActivity) {
        super(loadActivity);
        this.fragment = fragment;
    }
    @Override
    public void preExecute() {
        fragment.showLoadingDialog();
    }
    @Override
    public void postExecuteLiveActivity(WishFolderListModel result) {
        // A detached fragment returns early, leaving the dialog and list untouched.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.dismissLoadingDialog();

        if (result != null) {
            fragment.fetchWishFolderData(result.getResult());
        } else {
            fragment.showNetworkErrorDialog(null, null, null);
        }
    }
    @Override
    public WishFolderListModel runAsync() {
        try {
            return fragment.repository.loadWishFolderList(fragment.getContext(), false);
        } catch (InvalidResponseException | IOException | CartException | NullPointerException e) {
            e.printStackTrace();
            Logger.e(e, "error:%s", e.getMessage());
        }

        return null;
    }
}

/*
 * Receives the products of the chosen wish folder and copies the result into a local list that is
 * then discarded, so a success leaves no state behind; failures are logged under devlog.
 */
package com.selmedor.estimate.activity;

import android.util.Log;

import com.selmedor.estimate.data.model.WishProductListModel;
import com.selmedor.estimate.network.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class WishProductListCallback implements ResultCallback<WishProductListModel> {
    final WishFolderCallback folderCallback;

    WishProductListCallback(WishFolderCallback folderCallback) {
        this.folderCallback = folderCallback;
    }

    @Override
    public void onFailure(Throwable e) {
        Log.e("devlog", "error=" + e.getMessage());
    }

    @Override
    public void onSuccess(WishProductListModel model) {
        List list;
        list = new ArrayList<>();
        // A null result gives an empty list, while a null model throws here.
        if (model.getResult() != null) {
            list.addAll(model.getResult());
        }
        list.size();
    }
}

/*
 * Loads one wish folder's products once the folder list arrives: the saved cart index picks a
 * folder, and its group seq goes to apiClient.loadWishProductList with a WishProductListCallback.
 * Failures are only logged under the tag devlog.
 */
package com.selmedor.estimate.activity;

import android.util.Log;

import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.estimate.data.model.WishFolderModel;
import com.selmedor.estimate.network.ResultCallback;
import com.selmedor.estimate.util.PrefsStore;

import java.util.List;

class WishFolderCallback implements ResultCallback<WishFolderListModel> {
    final IntroActivity activity;

    WishFolderCallback(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable e) {
        Log.e("devlog", "error=" + e.getMessage());
    }

    @Override
    public void onSuccess(WishFolderListModel model) {
        try {
            if (model.getResult() != null) {
                List<WishFolderModel> folders = model.getResult();
                // A positive index is read as 1-based, so 3 selects folders.get(2) while 0 stays
                // 0; an index past the end, or a null model, throws and is logged by the catch
                // below.
                int i = PrefsStore.getCartIndex(activity.getApplicationContext());
                if (i > 0) {
                    i -= 1;
                }
                this.activity.apiClient.loadWishProductList(this.activity.getApplicationContext(), folders.get(i).getEstimateGroupSeq(), null, new WishProductListCallback(this));
            }
        } catch (Exception e) {
            Log.e("devlog", "error=" + e.getMessage());
        }
    }
}

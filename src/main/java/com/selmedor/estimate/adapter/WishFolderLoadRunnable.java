/*
 * Loads the wish folder list from the owner's cartManagerDb and hands it to
 * owner.setWishFolderList when its result is present. runAsync returns null in every path, so the
 * loaded model reaches the owner only through setWishFolderList, never through the return value.
 */
package com.selmedor.estimate.adapter;

import android.content.Context;
import android.util.Log;

import com.selmedor.estimate.data.model.WishFolderListModel;
import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

class WishFolderLoadRunnable extends BackgroundCallRunnable<WishFolderListModel> {

    final CartWishFolderManager owner;
    final Context context;
    final boolean refresh;

    WishFolderLoadRunnable(CartWishFolderManager owner, Context context, boolean refresh) {
        this.owner = owner;
        this.context = context;
        this.refresh = refresh;
    }

    @Override
    public WishFolderListModel runAsync() {
        try {
            // refresh is passed through unchanged to loadWishFolderList.
            WishFolderListModel wishFolderListModel = owner.cartManagerDb.loadWishFolderList(context, refresh);
            // A model whose getResult is null is not passed to the owner.
            if(wishFolderListModel.getResult() == null) return null;
            owner.setWishFolderList(wishFolderListModel);
        } catch (Exception e) {
            // Any exception is logged and swallowed, and the method still returns null.
            Log.e("dbg","[DataAdapter] loadWishFolderList() e=" + e.getMessage());
        }
        return null;
    }
}

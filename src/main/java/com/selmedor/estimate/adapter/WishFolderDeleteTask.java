/*
 * Deletes wish folders and their items through the owner's cartManagerDb and logs whether it
 * succeeded. runAsync passes both key lists to deleteWishFolder. It returns true when the call
 * completes, or false after logging any exception. postExecuteLiveActivity receives that result.
 */
package com.selmedor.estimate.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.selmedor.estimate.util.LiveActivityRunnable;

import java.util.List;

class WishFolderDeleteTask extends LiveActivityRunnable<Boolean> {

    final CartWishFolderManager owner;
    final Context context;
    final List folderKeys;
    final List itemKeys;

    WishFolderDeleteTask(CartWishFolderManager owner, Activity activity, Context context, List folderKeys, List itemKeys) {
        super(activity);
        this.owner = owner;
        this.context = context;
        this.folderKeys = folderKeys;
        this.itemKeys = itemKeys;
    }

    @Override
    public void preExecute() {

    }

    @Override
    public Boolean runAsync() {
        try {
            owner.cartManagerDb.deleteWishFolder(context, folderKeys, itemKeys);
            return true;
        } catch (Exception e) {
            // The exception is logged and swallowed, so the failure reaches the later step only as
            // false.
            Log.e("dbg","e=" + e.getMessage());
        }
        return false;
    }

    @Override
    public void postExecuteLiveActivity(Boolean value) {
        // value is what runAsync returned. Only the log message differs, and nothing else reacts
        // to the result.
        if(value) {
            Log.d("dbg", "삭제 성공");
        } else {
            Log.d("dbg", "삭제 실패");
        }
    }
}

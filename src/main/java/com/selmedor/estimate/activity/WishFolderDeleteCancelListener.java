/*
 * Undo action of the delete snackbar. A click schedules a WishFolderDeleteCancelTask on the
 * background executor singleton, which keeps the restore call off the UI thread.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;

class WishFolderDeleteCancelListener implements View.OnClickListener {
    final WishFolderDeleteCallback callback;

    WishFolderDeleteCancelListener(WishFolderDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        BackgroundExecutorService.getInstance().execute(new WishFolderDeleteCancelTask(this));
    }
}

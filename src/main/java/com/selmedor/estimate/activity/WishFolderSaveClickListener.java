package com.selmedor.estimate.activity;

import android.view.View;

import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;

/**
 * Runs the folder restore off the main thread, through the shared background executor.
 */
class WishFolderSaveClickListener implements View.OnClickListener {
    final WishFolderDeleteCallback callback;

    WishFolderSaveClickListener(WishFolderDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        BackgroundExecutorService.getInstance().execute(new WishFolderSaveTask(this));
    }
}

/*
 * Starts DeleteWishFolderTask on the background executor, but only while the fragment's counter is
 * 0; a click handled by RefreshWishFolderClickListener sets it to 1, which stops the delete from
 * starting.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.estimate.util.Logger;
import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;

class DeleteWishFolderRunnable implements Runnable {
    final WishFolderUpdateTask parent;
    DeleteWishFolderRunnable(WishFolderUpdateTask parent) {
        this.parent = parent;
    }
    @Override
    public void run() {
        if (parent.fragment.counter == 0) {
            try {
                BackgroundExecutorService.getInstance().execute(new DeleteWishFolderTask(this));
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    }
}

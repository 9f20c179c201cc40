/*
 * Resets the wish folder list on click. counter goes to 1, which stops DeleteWishFolderRunnable
 * from starting a delete. All checks are cleared, and the adapter's header and footer are emptied
 * and redrawn. LoadingDismissTask then shows and hides the loading dialog.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import com.selmedor.threadpoolbackgroundservice.BackgroundExecutorService;

class RefreshWishFolderClickListener implements View.OnClickListener {
    final WishFolderUpdateTask parent;
    RefreshWishFolderClickListener(WishFolderUpdateTask parent) {
        this.parent = parent;
    }
    @Override
    public void onClick(View v) {
        parent.fragment.counter = 1;
        parent.fragment.checkItemManager.clear();
        parent.fragment.adapter.setHeader("");
        parent.fragment.adapter.setFooter("");
        parent.fragment.adapter.notifyDataSetChanged();
        BackgroundExecutorService.getInstance().execute(new LoadingDismissTask(this));
    }
}

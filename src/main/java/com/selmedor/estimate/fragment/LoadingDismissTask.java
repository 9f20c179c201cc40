/*
 * Shows the wish folder fragment's loading dialog, runs a background step that does no work and
 * returns null, then dismisses the dialog if the fragment is still attached.
 */
package com.selmedor.estimate.fragment;

import com.selmedor.threadpoolbackgroundservice.runnnable.BackgroundCallRunnable;

class LoadingDismissTask extends BackgroundCallRunnable<Boolean> {
    final RefreshWishFolderClickListener parent;
    LoadingDismissTask(RefreshWishFolderClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void preExecute() {
        parent.parent.fragment.showLoadingDialog();
    }

    @Override
    public void postExecute(Boolean result) {
        if (parent.parent.fragment.getActivity() == null) {
            return;
        }
        parent.parent.fragment.dismissLoadingDialog();
    }

    @Override
    public Boolean runAsync() {
        return null;
    }
}

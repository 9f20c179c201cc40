/*
 * Sends each debounced click to WishFolderFragment.onClick with the clicked view.
 * WishFolderTapListener also calls that handler, so the view passed in is all that tells the two
 * sources apart.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WishFolderRetryClickListener extends DebouncingOnClickListener
{
    final WishFolderFragment$$ViewBinder binder;
    final WishFolderFragment wishFolderFragment;

    WishFolderRetryClickListener(WishFolderFragment$$ViewBinder binder, WishFolderFragment wishFolderFragment)
    {
        this.binder = binder;
        this.wishFolderFragment = wishFolderFragment;
    }

    @Override
    public void doClick(View view) {
        this.wishFolderFragment.onClick(view);
    }
}

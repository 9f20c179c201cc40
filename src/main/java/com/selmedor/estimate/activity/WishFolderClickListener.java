/*
 * Debounced click listener that forwards each accepted click to WishFolderProductActivity.onClick,
 * which decides what to do from the view.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WishFolderClickListener extends DebouncingOnClickListener {

    final WishFolderProductActivity$$ViewBinder binder;
    final WishFolderProductActivity activity;

    WishFolderClickListener(WishFolderProductActivity$$ViewBinder binder, WishFolderProductActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}

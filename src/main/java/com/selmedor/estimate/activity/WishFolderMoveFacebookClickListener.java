/*
 * Passes a click to the wish folder activity's shared onClick once ButterKnife's debouncing base
 * class has filtered out rapid repeat taps; the binder reference is kept alongside.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WishFolderMoveFacebookClickListener extends DebouncingOnClickListener {
  final WishFolderProductActivity$$ViewBinder binder;
  final WishFolderProductActivity activity;

  WishFolderMoveFacebookClickListener(WishFolderProductActivity$$ViewBinder binder,WishFolderProductActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
            activity.onClick(view);
  }
}

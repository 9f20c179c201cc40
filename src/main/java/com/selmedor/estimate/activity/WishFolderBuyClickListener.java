/*
 * Forwards clicks to the wish folder activity's shared onClick, after ButterKnife's debouncing
 * base class has merged rapid repeat taps into one.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WishFolderBuyClickListener extends DebouncingOnClickListener {
  final WishFolderProductActivity$$ViewBinder binder;
  final WishFolderProductActivity activity;

  WishFolderBuyClickListener(WishFolderProductActivity$$ViewBinder binder,WishFolderProductActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
            activity.onClick(view);
  }
}

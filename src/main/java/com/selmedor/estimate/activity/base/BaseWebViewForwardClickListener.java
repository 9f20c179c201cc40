/*
 * Debounced click listener: DebouncingOnClickListener calls doClick only for clicks it lets
 * through, and doClick passes the clicked view straight to the stored activity's onClick.
 */
package com.selmedor.estimate.activity.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseWebViewForwardClickListener extends DebouncingOnClickListener {
    final BaseWebViewActivity$$ViewBinder binder;final BaseWebViewActivity activity;

    BaseWebViewForwardClickListener(BaseWebViewActivity$$ViewBinder binder, BaseWebViewActivity activity) {
      super();
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onClick(view);
    }
  }

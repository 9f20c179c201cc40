package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that forwards to onClickMovePBService.
 */
class CartMoveBServiceClickListener extends DebouncingOnClickListener {
    final CartFragment$$ViewBinder binder;
    final CartFragment target;

    CartMoveBServiceClickListener(CartFragment$$ViewBinder binder, CartFragment cartFragment) {
        this.binder = binder;
        this.target = cartFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onClickMovePBService(view);
    }
}

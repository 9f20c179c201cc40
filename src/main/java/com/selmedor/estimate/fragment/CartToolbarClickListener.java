package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding for the toolbar.
 */
class CartToolbarClickListener extends DebouncingOnClickListener {
    final CartFragment$$ViewBinder binder;
    final CartFragment target;

    CartToolbarClickListener(CartFragment$$ViewBinder binder, CartFragment cartFragment) {
        this.binder = binder;
        this.target = cartFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onClickToolbar(view);
    }
}

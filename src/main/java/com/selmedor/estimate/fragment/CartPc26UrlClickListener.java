package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click binding that also forwards to onClickCartPc26Url.
 */
class CartPc26UrlClickListener extends DebouncingOnClickListener {
    final CartFragment$$ViewBinder binder;
    final CartFragment target;

    CartPc26UrlClickListener(CartFragment$$ViewBinder binder, CartFragment cartFragment) {
        this.binder = binder;
        this.target = cartFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onClickCartPc26Url(view);
    }
}

/*
 * Butter Knife click binding that forwards a debounced click on its view to
 * CartFragment.onClickFacebook, passing the clicked view unchanged. It stores the binder and
 * target fragment it was created with.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartFacebookClickListener extends DebouncingOnClickListener {
    final CartFragment$$ViewBinder binder;
    final CartFragment target;

    CartFacebookClickListener(CartFragment$$ViewBinder binder, CartFragment cartFragment) {
        this.binder = binder;
        this.target = cartFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onClickFacebook(view);
    }
}

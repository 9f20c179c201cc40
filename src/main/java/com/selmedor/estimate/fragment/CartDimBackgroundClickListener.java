/*
 * Butter Knife click binding that forwards a click on the dimmed popup background to
 * CartFragment.onPopUpDimBackGround, after DebouncingOnClickListener filters rapid repeat clicks.
 * It keeps the binder and target passed in at bind time.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartDimBackgroundClickListener extends DebouncingOnClickListener {
    final CartFragment$$ViewBinder binder;
    final CartFragment target;

    CartDimBackgroundClickListener(CartFragment$$ViewBinder binder, CartFragment cartFragment) {
        this.binder = binder;
        this.target = cartFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onPopUpDimBackGround(view);
    }
}

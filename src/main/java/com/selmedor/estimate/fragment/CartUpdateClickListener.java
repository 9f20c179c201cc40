/*
 * Relays each debounced click to CartFragment.onCartUpdateButton with the clicked view, always
 * reaching the fragment instance given at construction.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartUpdateClickListener extends DebouncingOnClickListener
{
    final CartFragment$$ViewBinder binder;
    final CartFragment cartFragment;

    CartUpdateClickListener(CartFragment$$ViewBinder binder, CartFragment cartFragment)
    {
        this.binder = binder;
        this.cartFragment = cartFragment;
    }

    @Override
    public void doClick(View view) {
        this.cartFragment.onCartUpdateButton(view);
    }
}

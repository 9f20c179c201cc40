/*
 * Forwards debounced clicks on the cart screen's cafe button to the fragment's onClickCafe
 * handler. The binder is only stored.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CafeButtonClickListener extends DebouncingOnClickListener {

    private final CartFragment$$ViewBinder binder;
    private final CartFragment fragment;


    CafeButtonClickListener(CartFragment$$ViewBinder binder, CartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }


    @Override
    public void doClick(View view) {
        fragment.onClickCafe( view );
    }
}

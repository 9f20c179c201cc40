/*
 * Forwards a debounced click on its view to the cart fragment's close handler and passes the
 * clicked view through.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CartCloseClickListener extends DebouncingOnClickListener {
    final CartFragment$$ViewBinder binder;
    final CartFragment fragment;

    CartCloseClickListener(CartFragment$$ViewBinder cB, CartFragment cartFragment) {
        binder = cB;
        fragment = cartFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickCloseBtn(view);
    }
}

/*
 * Forwards a debounced click on its view to the cart fragment's PB list more button handler.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PBListMoreClickListener extends DebouncingOnClickListener {
    final CartFragment$$ViewBinder binder;
    final CartFragment fragment;

    PBListMoreClickListener(CartFragment$$ViewBinder cB, CartFragment cartFragment) {
        binder = cB;
        fragment = cartFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClickPBListMoreBtn(view);
    }
}

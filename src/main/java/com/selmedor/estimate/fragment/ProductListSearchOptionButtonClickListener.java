/*
 * Debounced click binding that hands the clicked view to ProductListFragment.onClick.
 * DebouncingOnClickListener calls doClick, and the binder is kept in a field but never read.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductListSearchOptionButtonClickListener extends DebouncingOnClickListener {
    final ProductListFragment$$ViewBinder binder;
    final ProductListFragment fragment;

    ProductListSearchOptionButtonClickListener(ProductListFragment$$ViewBinder binder, ProductListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProductListClickListener2 extends DebouncingOnClickListener {
    final ProductListFragment$$ViewBinder binder;
    final ProductListFragment fragment;

    ProductListClickListener2(ProductListFragment$$ViewBinder binder, ProductListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

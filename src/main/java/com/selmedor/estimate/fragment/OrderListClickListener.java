/*
 * Debounced ButterKnife click binding that sends the clicked view to OrderListFragment.onClick;
 * repeated clicks inside the debounce window are dropped before doClick.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListClickListener extends DebouncingOnClickListener {
    final OrderListFragment$$ViewBinder binder;
    final OrderListFragment fragment;
    OrderListClickListener(OrderListFragment$$ViewBinder binder, OrderListFragment o) {
        this.binder = binder;
        fragment = o;
    }
    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}

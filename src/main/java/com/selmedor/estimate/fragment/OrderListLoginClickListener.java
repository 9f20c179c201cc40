/*
 * A second debounced binding with the same target: every click reaches OrderListFragment.onClick,
 * which has to tell bound views apart by the View it receives.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderListLoginClickListener extends DebouncingOnClickListener {
    final OrderListFragment$$ViewBinder binder;
    final OrderListFragment fragment;
    OrderListLoginClickListener(OrderListFragment$$ViewBinder p, OrderListFragment f) {
        binder = p;
        fragment = f;
    }
    @Override
    public void doClick(View v) {
        fragment.onClick(v);
    }
}

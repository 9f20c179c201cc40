/*
 * Click listener that the view binder sets on the retry button. ButterKnife's debouncing base
 * drops rapid repeat clicks and passes the others on to the fragment's onRetryClick.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener {
    final CompanyListFragment$$ViewBinder binder;
    final CompanyListFragment fragment;

    RetryClickListener(CompanyListFragment$$ViewBinder binder, CompanyListFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onRetryClick(view);
    }
}

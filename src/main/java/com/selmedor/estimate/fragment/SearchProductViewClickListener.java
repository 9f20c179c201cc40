/*
 * Butter Knife binding that passes a debounced click to SearchProductListFragment.onClick with the
 * clicked view. SearchProductBindClickListener calls the same method, so that method gets the view
 * from both.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchProductViewClickListener extends DebouncingOnClickListener {
    final SearchProductListFragment$$ViewBinder binder;
    final SearchProductListFragment target;

    SearchProductViewClickListener(SearchProductListFragment$$ViewBinder binder, SearchProductListFragment searchProductListFragment) {
        this.binder = binder;
        this.target = searchProductListFragment;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.target.onClick(view);
    }
}

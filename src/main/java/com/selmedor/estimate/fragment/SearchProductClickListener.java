/*
 * Forwards a debounced click on its view to the search product list fragment's onClick, which
 * handles every view bound to this listener.
 */
package com.selmedor.estimate.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchProductClickListener extends DebouncingOnClickListener {
    final SearchProductListFragment$$ViewBinder binder;
    final SearchProductListFragment fragment;

    SearchProductClickListener(SearchProductListFragment$$ViewBinder sPBind, SearchProductListFragment sPFrag) {
        binder = sPBind;
        fragment = sPFrag;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}

/*
 * Passes clicks on the bound view to SearchActivity.onClick. The debouncing base class drops a
 * click that follows too soon after the previous one, so a burst of taps runs the handler once.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAutoKeywordOffClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchAutoKeywordOffClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

/*
 * Debounced Butter Knife click handler for a view of the search option screen. Each click the base
 * class lets through is forwarded to the activity's onClick with the clicked view.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchOptionApplyClickListener extends DebouncingOnClickListener {
    final SearchOptionActivity target;
    final SearchOptionActivity$$ViewBinder binder;

    SearchOptionApplyClickListener(SearchOptionActivity$$ViewBinder binder, SearchOptionActivity searchOptionActivity) {
        super();
        this.binder = binder;
        this.target = searchOptionActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}

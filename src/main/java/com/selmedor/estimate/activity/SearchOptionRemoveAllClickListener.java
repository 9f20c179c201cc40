/*
 * Debounced Butter Knife click handler for another view of the search option screen. Clicks it
 * lets through go to the same activity onClick as the apply handler, passing the clicked view.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchOptionRemoveAllClickListener extends DebouncingOnClickListener {
    final SearchOptionActivity target;
    final SearchOptionActivity$$ViewBinder binder;

    SearchOptionRemoveAllClickListener(SearchOptionActivity$$ViewBinder binder, SearchOptionActivity searchOptionActivity) {
        super();
        this.binder = binder;
        this.target = searchOptionActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}

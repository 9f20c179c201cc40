/*
 * Forwards each click to SearchActivity.onClick through Butter Knife's debouncing base class,
 * which ignores a click that arrives too soon after the one before it.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAutoKeywordOnClickListener extends DebouncingOnClickListener {
    final SearchActivity$$ViewBinder binder;
    final SearchActivity activity;

    SearchAutoKeywordOnClickListener(SearchActivity$$ViewBinder binder, SearchActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

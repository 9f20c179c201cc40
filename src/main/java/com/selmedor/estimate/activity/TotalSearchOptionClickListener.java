/*
 * Forwards clicks to TotalSearchOptionActivity.onClick. Because it extends Butter Knife's
 * DebouncingOnClickListener, a click that follows too soon after a previous one is dropped, so
 * rapid taps reach the handler once.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TotalSearchOptionClickListener extends DebouncingOnClickListener {
    final TotalSearchOptionActivity$$ViewBinder binder;
    final TotalSearchOptionActivity activity;

    TotalSearchOptionClickListener(TotalSearchOptionActivity$$ViewBinder binder, TotalSearchOptionActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}

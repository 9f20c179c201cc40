/*
 * Debounced write-screen click listener from the view binder. Each accepted click is forwarded as
 * is to WriteActivity.onClick, which acts on that view.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WriteItemSelectorClickForwarder extends DebouncingOnClickListener {
    final WriteActivity$$ViewBinder binder;
    final WriteActivity activity;

    WriteItemSelectorClickForwarder(WriteActivity$$ViewBinder binder, WriteActivity writeActivity) {
        this.binder = binder;
        this.activity = writeActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

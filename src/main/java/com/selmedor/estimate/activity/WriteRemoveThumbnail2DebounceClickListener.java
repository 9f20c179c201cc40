/*
 * Sends a tap on to WriteActivity.onClick only when the debouncing base class accepts it, so
 * several quick taps in a row produce one call.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WriteRemoveThumbnail2DebounceClickListener extends DebouncingOnClickListener {
    final WriteActivity$$ViewBinder binder;
    final WriteActivity activity;

    WriteRemoveThumbnail2DebounceClickListener(WriteActivity$$ViewBinder binder, WriteActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The clicked view is passed unchanged, so the activity's shared handler receives the exact
     * view that was tapped.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

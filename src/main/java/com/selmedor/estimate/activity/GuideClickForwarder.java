/*
 * Debounced click listener from the guide screen's view binder. Each click it accepts is passed
 * unchanged to GuideActivity.onClick.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuideClickForwarder extends DebouncingOnClickListener {
    final GuideActivity$$ViewBinder binder;
    final GuideActivity activity;

    GuideClickForwarder(GuideActivity$$ViewBinder binder, GuideActivity guideActivity) {
        this.binder = binder;
        this.activity = guideActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

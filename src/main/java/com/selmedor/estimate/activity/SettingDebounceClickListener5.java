/*
 * Relays a click on one settings view to SettingActivity.onClick, passing the view, after
 * DebouncingOnClickListener has filtered out taps that arrive too soon after another.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingDebounceClickListener5 extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingDebounceClickListener5(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

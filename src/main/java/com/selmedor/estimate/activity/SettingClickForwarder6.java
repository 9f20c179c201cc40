/*
 * Debounced click listener wired by the settings view binder. Each click it accepts is handed
 * unchanged to SettingActivity.onClick.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickForwarder6 extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingClickForwarder6(SettingActivity$$ViewBinder binder, SettingActivity settingActivity) {
        this.binder = binder;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

/*
 * Debounced click listener whose doClick, called by the ButterKnife base class for each click it
 * lets through, forwards the view to SettingActivity.onClick.
 */
package com.selmedor.estimate.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingActivityClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;

    final SettingActivity activity;

    SettingActivityClickListener(final SettingActivity$$ViewBinder debouncingOnClickListenerBinder, final SettingActivity settingActivity) {
        this.binder = debouncingOnClickListenerBinder;
        this.activity = settingActivity;
    }

    @Override
    public void doClick(View v) {
        this.activity.onClick(v);
    }
}

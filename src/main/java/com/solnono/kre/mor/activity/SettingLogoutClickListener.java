/*
 * Settings click relay built by SettingActivity_ViewBinding; it keeps the binding and the
 * activity, and when a tap passes the debounce it calls the activity's onViewClicked with that
 * view.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards the view to SettingActivity.onViewClicked, which tells the rows
 * apart by id.
 */
class SettingLogoutClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

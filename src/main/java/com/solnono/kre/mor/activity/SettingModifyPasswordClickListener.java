/*
 * Links one settings view to SettingActivity.onViewClicked: the view binding constructs it with
 * itself and the activity, and doClick forwards the tapped view so the activity can pick the
 * action by id.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The butterknife base class ignores repeat clicks until the pending one has been handled, so
 * doClick runs once per burst.
 */
class SettingModifyPasswordClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;

    SettingModifyPasswordClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

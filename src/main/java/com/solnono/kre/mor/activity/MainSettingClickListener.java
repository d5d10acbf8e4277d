/*
 * Connects one MainActivity view to onViewClicked(View); target and binding are fixed when the
 * binding constructs it.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands the tapped view to MainActivity.onViewClicked after the debouncing base class filters out
 * quick double taps.
 */
class MainSettingClickListener extends DebouncingOnClickListener {
    final MainActivity target;
    final MainActivity_ViewBinding binding;

    MainSettingClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_ViewBinding;
        this.target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        // Calls the activity synchronously on the main thread that delivered the click.
        this.target.onViewClicked(view);
    }
}

/*
 * Built once by a MainActivity binding for its view, this listener turns accepted taps into calls
 * on the activity's click handler.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click relay: MainActivity.onViewClicked receives the tapped view and decides what this
 * view does.
 */
class MainRegisterClickListener extends DebouncingOnClickListener {
    final MainActivity target;
    final MainActivity_ViewBinding binding;

    MainRegisterClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_ViewBinding;
        this.target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        // Only doClick is overridden; the base onClick does the debouncing.
        this.target.onViewClicked(view);
    }
}

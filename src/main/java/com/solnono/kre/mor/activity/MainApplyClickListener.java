/*
 * Click adapter built by a MainActivity view binding, holding the activity it reports to and the
 * binding that made it.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each click on the bound view to MainActivity.onViewClicked; the debouncing base class
 * drops rapid repeat taps first.
 */
class MainApplyClickListener extends DebouncingOnClickListener {
    final MainActivity target;
    final MainActivity_ViewBinding binding;

    MainApplyClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_ViewBinding;
        this.target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        // The view goes through unchanged, so the handler can tell this tap apart by its id.
        this.target.onViewClicked(view);
    }
}

/*
 * Listener attached to a MainActivity view by its binding; it stores both objects at construction
 * and holds no other state.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view to MainActivity.onViewClicked so it can branch on which view fired;
 * repeat taps are debounced.
 */
class MainPersonalDataClickListener extends DebouncingOnClickListener {
    final MainActivity target;
    final MainActivity_ViewBinding binding;

    MainPersonalDataClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_ViewBinding;
        this.target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        // Every accepted tap becomes exactly one onViewClicked call with this same view.
        this.target.onViewClicked(view);
    }
}

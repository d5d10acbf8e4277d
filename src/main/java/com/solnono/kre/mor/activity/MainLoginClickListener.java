/*
 * One instance per bound view: the binding's constructor creates it with itself and the target
 * activity, and tapping the view lands in onViewClicked(View).
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click with its view to MainActivity.onViewClicked; the shared handler tells
 * views apart by the argument.
 */
class MainLoginClickListener extends DebouncingOnClickListener {
    final MainActivity target;
    final MainActivity_ViewBinding binding;

    MainLoginClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_ViewBinding;
        this.target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        // Delegates straight to the activity, adding no state or checks of its own.
        this.target.onViewClicked(view);
    }
}

/*
 * Ties one MainActivity view to the activity's shared click handler; the binding passes itself and
 * the activity in when it attaches this listener.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder: the tapped view goes to MainActivity.onViewClicked, which must handle this
 * view as one of its cases.
 */
class MainLoanProgressClickListener extends DebouncingOnClickListener {
    final MainActivity target;
    final MainActivity_ViewBinding binding;

    MainLoanProgressClickListener(MainActivity_ViewBinding mainActivity_ViewBinding, MainActivity mainActivity) {
        this.binding = mainActivity_ViewBinding;
        this.target = mainActivity;
    }

    @Override
    public void doClick(View view) {
        // Reached for taps the base class accepts; the argument is the tapped view itself.
        this.target.onViewClicked(view);
    }
}

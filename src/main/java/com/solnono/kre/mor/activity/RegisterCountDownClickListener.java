/*
 * One of the register screen's click relays; the binding creates it with itself and the target
 * activity, and doClick, reached only for taps the base class lets through, passes the view on
 * unchanged.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the tapped view to RegisterActivity.onViewClicked, which branches on it; quick repeat
 * taps are debounced.
 */
class RegisterCountDownClickListener extends DebouncingOnClickListener {
    final RegisterActivity target;
    final RegisterActivity_ViewBinding binding;

    RegisterCountDownClickListener(RegisterActivity_ViewBinding registerActivity_ViewBinding, RegisterActivity registerActivity) {
        this.binding = registerActivity_ViewBinding;
        this.target = registerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

/*
 * Click listener created by the code-login view binding for both the countdown and the login
 * button. It carries the binding and the activity.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click to LoginByCodeActivity.onViewClicked with the clicked view, so the
 * activity can switch on its id.
 */
class LoginByCodeClickListener extends DebouncingOnClickListener {
    final LoginByCodeActivity_ViewBinding binding;
    final LoginByCodeActivity activity;

    LoginByCodeClickListener(LoginByCodeActivity_ViewBinding binding, LoginByCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Both bound views call the same handler, which tells them apart by id.
        activity.onViewClicked(view);
    }
}

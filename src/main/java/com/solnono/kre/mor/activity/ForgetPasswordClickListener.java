/*
 * Listener that the forgot-password view binding creates with both the binding and the activity.
 * It holds the activity so a click can reach its handler.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view to ForgetPasswordActivity.onViewClicked after debouncing, so the handler
 * can tell which view fired.
 */
class ForgetPasswordClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity target;
    final ForgetPasswordActivity_ViewBinding binding;

    ForgetPasswordClickListener(ForgetPasswordActivity_ViewBinding forgetPasswordActivity_ViewBinding, ForgetPasswordActivity forgetPasswordActivity) {
        this.binding = forgetPasswordActivity_ViewBinding;
        this.target = forgetPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        // The activity switches on the view's id, so this type can serve any bound view.
        this.target.onViewClicked(view);
    }
}

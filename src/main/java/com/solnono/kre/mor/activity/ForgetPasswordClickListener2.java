/*
 * Second forgot-password listener type. It holds the same binding and activity pair as the first
 * and makes the same forward.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the tapped view to ForgetPasswordActivity.onViewClicked; the debouncing base class filters
 * rapid double taps before this runs.
 */
class ForgetPasswordClickListener2 extends DebouncingOnClickListener {
    final ForgetPasswordActivity target;
    final ForgetPasswordActivity_ViewBinding binding;

    ForgetPasswordClickListener2(ForgetPasswordActivity_ViewBinding forgetPasswordActivity_ViewBinding, ForgetPasswordActivity forgetPasswordActivity) {
        this.binding = forgetPasswordActivity_ViewBinding;
        this.target = forgetPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on unchanged so the activity can branch on its id.
        this.target.onViewClicked(view);
    }
}

/*
 * Relays clicks from one register-screen view into the activity's shared handler: the view binding
 * builds it with itself and the activity, and each tap that passes the debounce calls doClick.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Hands the clicked view to RegisterActivity.onViewClicked once the debouncing base class lets the
 * tap through.
 */
class RegisterAgreementClickListener extends DebouncingOnClickListener {
    final RegisterActivity target;
    final RegisterActivity_ViewBinding binding;

    RegisterAgreementClickListener(RegisterActivity_ViewBinding registerActivity_ViewBinding, RegisterActivity registerActivity) {
        this.binding = registerActivity_ViewBinding;
        this.target = registerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

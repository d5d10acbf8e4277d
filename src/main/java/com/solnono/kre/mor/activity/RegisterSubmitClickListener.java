/*
 * Made by RegisterActivity_ViewBinding with itself and the activity; when the debounce base class
 * accepts a tap, doClick passes the tapped view, unchanged, to the activity's shared click method.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay of the tapped view to RegisterActivity.onViewClicked, whose shared handler picks
 * the action by view.
 */
class RegisterSubmitClickListener extends DebouncingOnClickListener {
    final RegisterActivity target;
    final RegisterActivity_ViewBinding binding;

    RegisterSubmitClickListener(RegisterActivity_ViewBinding registerActivity_ViewBinding, RegisterActivity registerActivity) {
        this.binding = registerActivity_ViewBinding;
        this.target = registerActivity;
    }

    @Override
    public void doClick(View view) {
        this.target.onViewClicked(view);
    }
}

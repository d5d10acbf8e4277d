/*
 * Listener that the login view binding attaches to the register-now text. It holds the binding and
 * the activity for forwarding.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to LoginActivity.onViewClicked, so rapid repeated taps are dropped.
 */
class LoginRegisterNowClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginRegisterNowClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The view goes on unchanged so LoginActivity's id switch can pick the register path.
    activity.onViewClicked(view);
  }
}

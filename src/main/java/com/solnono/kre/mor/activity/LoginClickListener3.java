package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to LoginActivity.onViewClicked, so rapid repeated taps are dropped.
 */
class LoginClickListener3 extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginClickListener3(LoginActivity_ViewBinding binding, LoginActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}

/*
 * Listener for one of the loan progress screen's bound views. It keeps the binding and the
 * activity, and hands clicks to the activity's shared handler.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to LoanProgressActivity.onViewClicked, so rapid repeated taps are
 * dropped.
 */
class LoanProgressEmptyClickListener extends DebouncingOnClickListener {
  final LoanProgressActivity_ViewBinding binding;

  final LoanProgressActivity activity;

  LoanProgressEmptyClickListener(LoanProgressActivity_ViewBinding binding,
      LoanProgressActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The shared handler switches on the view's id to decide what this tap does.
    activity.onViewClicked(view);
  }
}

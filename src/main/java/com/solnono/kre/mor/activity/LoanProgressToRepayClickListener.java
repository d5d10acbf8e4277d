/*
 * Listener for the to-repay view of the loan progress screen. It holds the binding and the
 * activity and hands taps to the shared handler.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to LoanProgressActivity.onViewClicked, so rapid repeated taps are
 * dropped.
 */
class LoanProgressToRepayClickListener extends DebouncingOnClickListener {
  final LoanProgressActivity_ViewBinding binding;

  final LoanProgressActivity activity;

  LoanProgressToRepayClickListener(LoanProgressActivity_ViewBinding binding,
      LoanProgressActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The handler tells this view apart from the others by its id.
    activity.onViewClicked(view);
  }
}

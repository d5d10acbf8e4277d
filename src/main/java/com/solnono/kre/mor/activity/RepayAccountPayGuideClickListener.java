/*
 * Created by RepayAccountActivity_ViewBinding for one bound view; doClick sends that view to the
 * activity's shared handler, which decides the action, and only taps the debouncing base accepts
 * get this far.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to RepayAccountActivity.onViewClicked, so rapid repeated taps are
 * dropped.
 */
class RepayAccountPayGuideClickListener extends DebouncingOnClickListener {
  final RepayAccountActivity_ViewBinding binding;

  final RepayAccountActivity activity;

  RepayAccountPayGuideClickListener(RepayAccountActivity_ViewBinding binding,
      RepayAccountActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}

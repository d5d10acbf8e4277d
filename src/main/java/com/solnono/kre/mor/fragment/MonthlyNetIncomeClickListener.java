/*
 * Sends debounced taps on the monthly-net-income view to WorkInfomationFragment.onViewClicked,
 * with the tapped view unchanged.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MonthlyNetIncomeClickListener extends DebouncingOnClickListener {
  final WorkInfomationFragment_ViewBinding binding;
  final WorkInfomationFragment fragment;

  MonthlyNetIncomeClickListener(WorkInfomationFragment_ViewBinding binding,
                         WorkInfomationFragment fragment) {
    super();
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Called by ButterKnife's debouncing onClick only, so taps before it re-arms on the main thread
   * are dropped before this line.
   */
  @Override
  public void doClick(View view) {
    fragment.onViewClicked(view);
  }

}

/*
 * Forwards a tap on the submit button to the fragment's onViewClicked, passing the tapped view;
 * Butter Knife's debouncing base class drops repeated taps in quick succession.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final WorkInfomationFragment_ViewBinding binding;

  final WorkInfomationFragment fragment;

  SubmitClickListener(WorkInfomationFragment_ViewBinding binding,
      WorkInfomationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}

/*
 * Passes a tap on the work-proof image to the fragment's onViewClicked with the tapped view, and
 * its Butter Knife base class ignores rapid repeat taps.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WorkProveClickListener extends DebouncingOnClickListener {
  final WorkInfomationFragment_ViewBinding binding;

  final WorkInfomationFragment fragment;

  WorkProveClickListener(WorkInfomationFragment_ViewBinding binding,
      WorkInfomationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}

/*
 * Hands debounced taps on the families-number view to ContactInfomationFragment.onViewClicked,
 * which receives the tapped view as it was delivered.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to the fragment's shared onViewClicked, which must tell the clicked
 * views apart.
 */
class ContactInfoFamiliesNumberClickListener extends DebouncingOnClickListener {
  final ContactInfomationFragment_ViewBinding binding;

  final ContactInfomationFragment fragment;

  ContactInfoFamiliesNumberClickListener(ContactInfomationFragment_ViewBinding binding,
      ContactInfomationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * Invoked only by the base class's onClick, after its debounce check, so no second check is
   * needed here before the fragment is called.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}

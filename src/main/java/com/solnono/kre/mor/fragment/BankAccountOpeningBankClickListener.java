/*
 * Forwards a debounced click on the opening-bank row to BankAccountFragment.onViewClicked, which
 * opens the bank list; the binding is stored only.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BankAccountOpeningBankClickListener extends DebouncingOnClickListener {
  final BankAccountFragment_ViewBinding binding;

  final BankAccountFragment fragment;

  BankAccountOpeningBankClickListener(BankAccountFragment_ViewBinding binding,
      BankAccountFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}

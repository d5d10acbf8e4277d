/*
 * ButterKnife view binding for BankAccountFragment: the constructor looks up the views, casts them
 * into the fragment's fields and hooks the bank row and submit button to onViewClicked through
 * debounced listeners. unbind clears those fields and listeners and may run only once.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.easyconnect.wy.R;

/**
 * Binds BankAccountFragment's bank row (also a click target), account number and submit button.
 */
public class BankAccountFragment_ViewBinding implements Unbinder {
  private BankAccountFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View openingBankView;

  private View submitView;

  public BankAccountFragment_ViewBinding(final BankAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.stv_account_opening_bank, "field 'stvAccountOpeningBank' and method 'onViewClicked'");
    target.stvAccountOpeningBank = Utils.castView(view, R.id.stv_account_opening_bank, "field 'stvAccountOpeningBank'", SuperTextView.class);
    openingBankView = view;
    view.setOnClickListener(new BankAccountOpeningBankClickListener(this, target));
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new BankAccountSubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    BankAccountFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvAccountOpeningBank = null;
    target.etBankAccount = null;

    openingBankView.setOnClickListener(null);
    openingBankView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}

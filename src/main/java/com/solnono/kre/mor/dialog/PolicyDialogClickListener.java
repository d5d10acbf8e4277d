/*
 * Forwards clicks to PolicyDialog.onViewClicked through butterknife's DebouncingOnClickListener,
 * which drops further clicks until the next frame before calling doClick.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PolicyDialogClickListener extends DebouncingOnClickListener {
  final PolicyDialog_ViewBinding binding;
  final PolicyDialog dialog;

  PolicyDialogClickListener(PolicyDialog_ViewBinding policyDialog_ViewBinding, PolicyDialog policyDialog) {
    this.binding = policyDialog_ViewBinding;
    this.dialog = policyDialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}

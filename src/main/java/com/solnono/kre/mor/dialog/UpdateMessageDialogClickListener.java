/*
 * Passes each accepted click on to UpdateMessageDialog.onViewClicked; butterknife's
 * DebouncingOnClickListener base filters out rapid repeats before doClick runs.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateMessageDialogClickListener extends DebouncingOnClickListener {
  final UpdateMessageDialog_ViewBinding binding;
  final UpdateMessageDialog dialog;

  UpdateMessageDialogClickListener(UpdateMessageDialog_ViewBinding updateMessageDialog_ViewBinding, UpdateMessageDialog updateMessageDialog) {
    this.binding = updateMessageDialog_ViewBinding;
    this.dialog = updateMessageDialog;
  }

  @Override
  public void doClick(View view) {
    dialog.onViewClicked(view);
  }
}

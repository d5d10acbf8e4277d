/*
 * Shares CreateRepaymentCodeDialog.onViewClicked with the create-button listener, and the dialog
 * decides what a close click does.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the close icon that forwards the view to CreateRepaymentCodeDialog.onViewClicked.
 * The binding is only stored.
 */
class CreateRepaymentCloseClickListener extends DebouncingOnClickListener {
    final CreateRepaymentCodeDialog dialog;
    final CreateRepaymentCodeDialog_ViewBinding binding;

    CreateRepaymentCloseClickListener(CreateRepaymentCodeDialog_ViewBinding binding, CreateRepaymentCodeDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * Debounced: further taps on any debounced view are ignored until the main thread runs the
     * posted re-enable.
     */
    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }
}

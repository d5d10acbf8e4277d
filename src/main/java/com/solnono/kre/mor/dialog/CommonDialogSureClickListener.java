/*
 * Forwards a debounced click to CommonDialog.onViewClicked; the binding is stored only and never
 * read here.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to CommonDialog.onViewClicked, which picks the action by view id.
 */
class CommonDialogSureClickListener extends DebouncingOnClickListener {
    final CommonDialog dialog;
    final CommonDialog_ViewBinding binding;

    CommonDialogSureClickListener(CommonDialog_ViewBinding binding, CommonDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * Repeat taps that come before the posted re-enable runs are dropped, across all debounced
     * views.
     */
    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }

}

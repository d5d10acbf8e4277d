/*
 * Lets CommonDialog handle a click on its view through the same onViewClicked as the sure
 * listener, which tells them apart by view id.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards the clicked view to CommonDialog.onViewClicked. The binding is
 * only stored.
 */
class CommonDialogCancelClickListener extends DebouncingOnClickListener {
    final CommonDialog dialog;
    final CommonDialog_ViewBinding binding;

    CommonDialogCancelClickListener(CommonDialog_ViewBinding binding, CommonDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * Taps on any debounced view are ignored until the main thread runs the re-enable the base
     * class posts.
     */
    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }

}

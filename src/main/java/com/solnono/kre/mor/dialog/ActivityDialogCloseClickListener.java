/*
 * One of three listeners with identical bodies that route ActivityDialog clicks, so onViewClicked
 * must switch on the view id to tell them apart.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards the clicked view to ActivityDialog.onViewClicked. The binding is
 * only stored.
 */
class ActivityDialogCloseClickListener extends DebouncingOnClickListener {
    final ActivityDialog dialog;
    final ActivityDialog_ViewBinding binding;

    ActivityDialogCloseClickListener(ActivityDialog_ViewBinding binding, ActivityDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * Runs at most once per burst of taps across all debounced views.
     */
    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }

}

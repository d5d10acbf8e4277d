/*
 * Routes a click from its view into ActivityDialog's shared click handler; the binding reference
 * is kept but never used here.
 */
package com.solnono.kre.mor.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to ActivityDialog.onViewClicked, which picks the action by view id.
 */
class ActivityDialogImageClickListener extends DebouncingOnClickListener {
    final ActivityDialog dialog;
    final ActivityDialog_ViewBinding binding;

    ActivityDialogImageClickListener(ActivityDialog_ViewBinding binding, ActivityDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    /**
     * A second tap that arrives before the posted re-enable runs is dropped, even on another
     * debounced view.
     */
    @Override
    public void doClick(View v) {
        dialog.onViewClicked(v);
    }

}

/*
 * Listener for the guide screen's button, built by the guide view binding with the binding and the
 * activity.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the guide button; GuideActivity.onViewClicked takes no view.
 */
class GuideClickListener extends DebouncingOnClickListener {
    final GuideActivity target;
    final GuideActivity_ViewBinding binding;

    GuideClickListener(GuideActivity_ViewBinding guideActivity_ViewBinding, GuideActivity guideActivity) {
        this.binding = guideActivity_ViewBinding;
        this.target = guideActivity;
    }

    @Override
    public void doClick(View view) {
        // The view is dropped, since the handler takes no arguments and serves one button.
        this.target.onViewClicked();
    }
}

/*
 * Forwards a click on the bound feedback view to FeedBackActivity.onViewClicked, after
 * ButterKnife's debouncing base class has dropped rapid repeat taps.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedBackActivityClickListener extends DebouncingOnClickListener {
    final FeedBackActivity target;
    final FeedBackActivity_ViewBinding binding;

    FeedBackActivityClickListener(FeedBackActivity_ViewBinding feedBackActivity_ViewBinding, FeedBackActivity feedBackActivity) {
        this.binding = feedBackActivity_ViewBinding;
        this.target = feedBackActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is ignored, so every view bound to this listener triggers the same
        // handler.
        this.target.onViewClicked();
    }
}

/*
 * Forwards a click on the bound password-change view to ModifyPasswordActivity.onViewClicked,
 * after ButterKnife's debouncing base class has dropped rapid repeat taps.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPasswordActivityClickListener extends DebouncingOnClickListener {
    final ModifyPasswordActivity target;
    final ModifyPasswordActivity_ViewBinding binding;

    ModifyPasswordActivityClickListener(ModifyPasswordActivity_ViewBinding modifyPasswordActivity_ViewBinding, ModifyPasswordActivity modifyPasswordActivity) {
        this.binding = modifyPasswordActivity_ViewBinding;
        this.target = modifyPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not inspected, so all views bound to this listener share one
        // handler.
        this.target.onViewClicked();
    }
}

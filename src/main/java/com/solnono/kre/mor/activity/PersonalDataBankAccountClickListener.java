/*
 * Listener that the PersonalDataActivity binding attaches to the bank account row, holding the
 * activity and the binding that created it.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced click, with its view, to the shared PersonalDataActivity.onViewClicked
 * handler that switches on the view.
 */
class PersonalDataBankAccountClickListener extends DebouncingOnClickListener {
    final PersonalDataActivity target;
    final PersonalDataActivity_ViewBinding binding;

    PersonalDataBankAccountClickListener(PersonalDataActivity_ViewBinding personalDataActivity_ViewBinding, PersonalDataActivity personalDataActivity) {
        this.binding = personalDataActivity_ViewBinding;
        this.target = personalDataActivity;
    }

    @Override
    public void doClick(View view) {
        // In the handler this row's id opens step 4 with the bank module's submitted flag.
        this.target.onViewClicked(view);
    }
}

/*
 * The PersonalDataActivity binding puts this listener on the submit button, storing the activity
 * to call and the binding itself.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Relays the clicked view to PersonalDataActivity.onViewClicked once the debouncing base class has
 * let the tap through.
 */
class PersonalDataSubmitClickListener extends DebouncingOnClickListener {
    final PersonalDataActivity target;
    final PersonalDataActivity_ViewBinding binding;

    PersonalDataSubmitClickListener(PersonalDataActivity_ViewBinding personalDataActivity_ViewBinding, PersonalDataActivity personalDataActivity) {
        this.binding = personalDataActivity_ViewBinding;
        this.target = personalDataActivity;
    }

    @Override
    public void doClick(View view) {
        // Here the handler either finishes the screen when all five modules are submitted or shows
        // the incomplete-data dialog.
        this.target.onViewClicked(view);
    }
}

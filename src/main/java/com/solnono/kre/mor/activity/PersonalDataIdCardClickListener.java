/*
 * Attached by the PersonalDataActivity binding to the ID card row; it keeps the activity it
 * reports to and its creating binding.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the tapped view to PersonalDataActivity.onViewClicked; the debouncing base class
 * ignores quick repeat taps before this runs.
 */
class PersonalDataIdCardClickListener extends DebouncingOnClickListener {
    final PersonalDataActivity target;
    final PersonalDataActivity_ViewBinding binding;

    PersonalDataIdCardClickListener(PersonalDataActivity_ViewBinding personalDataActivity_ViewBinding, PersonalDataActivity personalDataActivity) {
        this.binding = personalDataActivity_ViewBinding;
        this.target = personalDataActivity;
    }

    @Override
    public void doClick(View view) {
        // For this row the handler opens step 0, or does nothing while the index data is still
        // missing.
        this.target.onViewClicked(view);
    }
}

/*
 * Created by the PersonalDataActivity binding for the contact information row, storing that
 * activity as target and the binding itself.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * PersonalDataActivity.onViewClicked receives this view after debouncing; the handler must
 * recognise the view for the tap to act.
 */
class PersonalDataContactInformationClickListener extends DebouncingOnClickListener {
    final PersonalDataActivity target;
    final PersonalDataActivity_ViewBinding binding;

    PersonalDataContactInformationClickListener(PersonalDataActivity_ViewBinding personalDataActivity_ViewBinding, PersonalDataActivity personalDataActivity) {
        this.binding = personalDataActivity_ViewBinding;
        this.target = personalDataActivity;
    }

    @Override
    public void doClick(View view) {
        // The handler opens step 3 for this row, after checking that the index data has arrived.
        this.target.onViewClicked(view);
    }
}

/*
 * Set on the work information row by the PersonalDataActivity binding; both references are final
 * and fixed when it is built.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends the tapped view to PersonalDataActivity.onViewClicked; rapid double taps are filtered by
 * the debouncing base class first.
 */
class PersonalDataWorkInformationClickListener extends DebouncingOnClickListener {
    final PersonalDataActivity target;
    final PersonalDataActivity_ViewBinding binding;

    PersonalDataWorkInformationClickListener(PersonalDataActivity_ViewBinding personalDataActivity_ViewBinding, PersonalDataActivity personalDataActivity) {
        this.binding = personalDataActivity_ViewBinding;
        this.target = personalDataActivity;
    }

    @Override
    public void doClick(View view) {
        // The handler responds to this row by opening step 2 with the work module's submitted
        // flag.
        this.target.onViewClicked(view);
    }
}

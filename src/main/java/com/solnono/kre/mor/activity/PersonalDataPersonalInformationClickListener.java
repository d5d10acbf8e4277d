/*
 * Bound to the personal information row by the PersonalDataActivity binding, with the activity and
 * binding fixed at construction.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced relay passing the clicked view to PersonalDataActivity.onViewClicked, which branches
 * on the view to pick the action.
 */
class PersonalDataPersonalInformationClickListener extends DebouncingOnClickListener {
    final PersonalDataActivity target;
    final PersonalDataActivity_ViewBinding binding;

    PersonalDataPersonalInformationClickListener(PersonalDataActivity_ViewBinding personalDataActivity_ViewBinding, PersonalDataActivity personalDataActivity) {
        this.binding = personalDataActivity_ViewBinding;
        this.target = personalDataActivity;
    }

    @Override
    public void doClick(View view) {
        // The handler maps this row to step 1 and passes the userinfo progress as is_submit.
        this.target.onViewClicked(view);
    }
}

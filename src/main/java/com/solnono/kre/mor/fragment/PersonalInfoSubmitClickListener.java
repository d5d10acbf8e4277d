/*
 * Routes debounced taps on the personal-information submit view to
 * PersonalInformationFragment.onViewClicked, unchanged.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced by ButterKnife, so a repeat tap before re-arming is dropped.
 */
class PersonalInfoSubmitClickListener extends DebouncingOnClickListener {
    final PersonalInformationFragment_ViewBinding binding;
    final PersonalInformationFragment fragment;

    /**
     * Fixed at construction: every accepted tap goes to the fragment given here, and this listener
     * keeps no other state.
     */
    PersonalInfoSubmitClickListener(PersonalInformationFragment_ViewBinding binding, PersonalInformationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Dispatch inside onViewClicked is by view id.
        fragment.onViewClicked(view);
    }
}

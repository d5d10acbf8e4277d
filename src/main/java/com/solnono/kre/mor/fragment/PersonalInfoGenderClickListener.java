/*
 * Sends debounced taps on the gender view to PersonalInformationFragment.onViewClicked, with the
 * view unchanged.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops a repeat click until the first is handled; forwards to
 * onViewClicked.
 */
class PersonalInfoGenderClickListener extends DebouncingOnClickListener {
  final PersonalInformationFragment_ViewBinding binding;
  final PersonalInformationFragment fragment;

    PersonalInfoGenderClickListener(PersonalInformationFragment_ViewBinding binding,
                               PersonalInformationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Invoked from the debouncing base's onClick only, and it calls the fragment directly without
     * any checks of its own.
     */
    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}

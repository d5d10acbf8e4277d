package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops a repeat click until the first is handled; forwards to
 * onViewClicked.
 */
class PersonalInfoClickListener1 extends DebouncingOnClickListener {
  final PersonalInformationFragment_ViewBinding binding;
  final PersonalInformationFragment fragment;

    PersonalInfoClickListener1(PersonalInformationFragment_ViewBinding binding,
                               PersonalInformationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}

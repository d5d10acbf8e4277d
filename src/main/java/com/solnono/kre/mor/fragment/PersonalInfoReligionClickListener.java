/*
 * Relays debounced taps on the religion view to PersonalInformationFragment.onViewClicked, adding
 * no logic of its own.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Clicks pass through ButterKnife's debounce, so a second tap before it re-arms on the main thread
 * is ignored.
 */
class PersonalInfoReligionClickListener extends DebouncingOnClickListener {
    final PersonalInformationFragment_ViewBinding binding;
    final PersonalInformationFragment fragment;

    /**
     * Both references are set once, so every tap this listener accepts goes to the same fragment
     * instance.
     */
    PersonalInfoReligionClickListener(PersonalInformationFragment_ViewBinding binding, PersonalInformationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The fragment tells which view was clicked by its id.
        fragment.onViewClicked(view);
    }
}

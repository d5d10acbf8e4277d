/*
 * Sends taps on the residence-zone view of PersonalInformationFragment, after debouncing, to the
 * fragment's single click handler.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife's debounce ignores a tap that lands before it re-arms on the main thread.
 */
class PersonalInfoResiZoneClickListener extends DebouncingOnClickListener {
    final PersonalInformationFragment_ViewBinding binding;
    final PersonalInformationFragment fragment;

    /**
     * Both fields are final and set here once, so the listener stays tied to one fragment for its
     * whole life.
     */
    PersonalInfoResiZoneClickListener(PersonalInformationFragment_ViewBinding binding, PersonalInformationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // onViewClicked distinguishes the source view by its id.
        fragment.onViewClicked(view);
    }
}

/*
 * Routes taps on the birthday view of PersonalInformationFragment, after the debounce, to the
 * fragment's shared onViewClicked.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarder; the fragment's onViewClicked picks the action by the clicked view's
 * id.
 */
class PersonalInfoBirthdayClickListener extends DebouncingOnClickListener {
        final PersonalInformationFragment_ViewBinding binding;
        final PersonalInformationFragment fragment;

        PersonalInfoBirthdayClickListener(PersonalInformationFragment_ViewBinding binding,
        PersonalInformationFragment fragment) {
            this.binding = binding;
            this.fragment = fragment;
        }

        /**
         * Called only from the base class's onClick, so any taps landing before it re-arms on the
         * main thread never get here.
         */
        @Override
        public void doClick(View v) {
            fragment.onViewClicked(v);
        }
    }

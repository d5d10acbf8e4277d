/*
 * Forwards taps on the marital-status view of PersonalInformationFragment, after the debounce, to
 * its shared click handler.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler; repeat taps before the first is handled are ignored, then onViewClicked
 * switches on id.
 */
class PersonalInfoMaritalStatusClickListener extends DebouncingOnClickListener {
            final PersonalInformationFragment_ViewBinding binding;
            final PersonalInformationFragment fragment;

            PersonalInfoMaritalStatusClickListener(PersonalInformationFragment_ViewBinding binding,
            PersonalInformationFragment fragment) {
                this.binding = binding;
                this.fragment = fragment;
            }

            /**
             * The view passed on is the one Android delivered, and nothing else is read, so the
             * fragment alone decides what a tap does.
             */
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        }

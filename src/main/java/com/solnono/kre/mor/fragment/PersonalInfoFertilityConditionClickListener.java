/*
 * Passes taps on the fertility-condition view of PersonalInformationFragment, after debouncing, to
 * the fragment's onViewClicked.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debouncing wrapper. All five listeners forward the same way, so behaviour differs
 * only by which view it is bound to.
 */
class PersonalInfoFertilityConditionClickListener extends DebouncingOnClickListener {
                final PersonalInformationFragment_ViewBinding binding;
                final PersonalInformationFragment fragment;

                PersonalInfoFertilityConditionClickListener(PersonalInformationFragment_ViewBinding binding,
                PersonalInformationFragment fragment) {
                    this.binding = binding;
                    this.fragment = fragment;
                }

                /**
                 * Holds no state between calls, and taps dropped by the base class while the
                 * debounce is disarmed never reach this method.
                 */
                @Override
                public void doClick(View v) {
                    fragment.onViewClicked(v);
                }
            }

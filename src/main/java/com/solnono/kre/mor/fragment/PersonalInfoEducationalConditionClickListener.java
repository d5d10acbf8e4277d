/*
 * Relays debounced taps on the educational-condition view to
 * PersonalInformationFragment.onViewClicked, adding no logic of its own.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder to onViewClicked; keeps a reference to the fragment for as long as the bound
 * view holds this listener.
 */
class PersonalInfoEducationalConditionClickListener extends DebouncingOnClickListener {
                    final PersonalInformationFragment_ViewBinding binding;
                    final PersonalInformationFragment fragment;

                    PersonalInfoEducationalConditionClickListener(PersonalInformationFragment_ViewBinding binding,
                    PersonalInformationFragment fragment) {
                        this.binding = binding;
                        this.fragment = fragment;
                    }

                    /**
                     * The base class calls this once per accepted tap, and the view passed on is
                     * the one Android delivered, so the fragment can tell it apart from the other
                     * bound views.
                     */
                    @Override
                    public void doClick(View v) {
                        fragment.onViewClicked(v);
                    }
                }

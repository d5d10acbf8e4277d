/*
 * Forwards debounced taps on one view of IdCardPhotoFragment to its onViewClicked, adding no logic
 * of its own.
 */
package com.solnono.kre.mor.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a debounced tap to the fragment's shared handler, which tells views apart by id.
 */
class IdCardPhotoLiveClickListener extends DebouncingOnClickListener {
  final IdCardPhotoFragment_ViewBinding binding;

  final IdCardPhotoFragment fragment;

  IdCardPhotoLiveClickListener(IdCardPhotoFragment_ViewBinding binding,
      IdCardPhotoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  /**
   * The debouncing base gates this call, so taps in quick succession reach the fragment at most
   * once per re-arm.
   */
  @Override
  public void doClick(View view) {
    this.fragment.onViewClicked(view);
  }
}

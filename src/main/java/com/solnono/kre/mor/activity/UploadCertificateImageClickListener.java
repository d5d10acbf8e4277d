/*
 * Connects the certificate picture to UploadCertificateActivity: the view binding creates it with
 * itself and the activity, and a tap that reaches doClick makes the activity show its photo-source
 * dialog.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * FileName: UploadCertificateImageClickListener
 */
class UploadCertificateImageClickListener extends DebouncingOnClickListener {
  final UploadCertificateActivity_ViewBinding binding;
  final UploadCertificateActivity activity;

  UploadCertificateImageClickListener(UploadCertificateActivity_ViewBinding uploadCertificateActivity_ViewBinding, UploadCertificateActivity uploadCertificateActivity) {
    this.binding = uploadCertificateActivity_ViewBinding;
    this.activity = uploadCertificateActivity;
  }

  /**
   * The debouncing base class drops rapid repeat taps, and only the clicks it lets through reach
   * onViewClicked.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}

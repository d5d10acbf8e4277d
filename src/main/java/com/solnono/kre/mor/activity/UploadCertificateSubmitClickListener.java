/*
 * Connects the submit button to the activity's shared handler, where an accepted tap sends the
 * stored certificate URL with the remark, or only shows a toast while no URL is stored yet.
 */
package com.solnono.kre.mor.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes a debounced click to UploadCertificateActivity.onViewClicked with the clicked view, so
 * the activity can switch on its id.
 */
class UploadCertificateSubmitClickListener extends DebouncingOnClickListener {
    final UploadCertificateActivity_ViewBinding binding;
    final UploadCertificateActivity activity;

    UploadCertificateSubmitClickListener(UploadCertificateActivity_ViewBinding binding, UploadCertificateActivity activity) {
        this.binding = binding;
        this.activity = activity;

    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}

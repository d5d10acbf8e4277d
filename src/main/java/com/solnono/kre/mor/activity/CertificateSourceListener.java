/*
 * Handles the pick from the certificate source dialog: it records camera or album as the
 * activity's upload source, opens that picker and closes the dialog.
 */
package com.solnono.kre.mor.activity;

import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.util.ImageRotateUtils;

/**
 * FileName: CertificateSourceListener
 */
class CertificateSourceListener extends DialogListener {

    final UploadCertificateActivity activity;

    CertificateSourceListener(UploadCertificateActivity uploadCertificateActivity) {
        this.activity = uploadCertificateActivity;
    }

    @Override
    public void onSureClickListener(Object selected) {
        // The picked item index: 0 opens the camera, and any other value opens the album.
        if ((int) selected == 0) {
            // uploadSource is set before the permission check, so it stays 0 even when the camera
            // is not opened.
            activity.uploadSource = 0;
            // Returns without dismissing, so the dialog stays open while the camera permission is
            // missing.
            if (!ImageRotateUtils.getCameraPermission(activity)) return;
            ImageRotateUtils.openCamera(activity);
        } else {
            activity.uploadSource = 1;
            ImageRotateUtils.takeAlbum(activity);
        }
        activity.certificateDialog.dismiss();
    }
}

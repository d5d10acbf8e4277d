/*
 * Once the user confirms the dialog, sets the fragment's photoType to 1 and asks the host activity
 * for camera and external-storage write permissions under request code 103.
 */
package com.solnono.kre.mor.fragment;

import android.Manifest;

import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.util.PermissionUtils;

class CameraPermissionListener extends DialogListener {
  final IdCardPhotoFragment fragment;

  CameraPermissionListener(IdCardPhotoFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSureClickListener() {
    fragment.photoType = 1;
    PermissionUtils.requestPermission(this.fragment.getActivity(),
        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
  }
}

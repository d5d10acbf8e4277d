/*
 * Sure-button callback of the update message dialog. Once write-storage permission is granted, it
 * opens the download dialog for the same version info and then dismisses the message dialog.
 * Without permission nothing happens, and the message dialog stays open for another press.
 */
package com.solnono.kre.mor.manager;

import android.Manifest;
import android.support.v7.app.AppCompatActivity;

import com.solnono.kre.mor.dialog.UpdateMessageDialog;
import com.solnono.kre.mor.listener.DialogListener;
import com.solnono.kre.mor.model.AppVersionModel;
import com.easyconnect.wy.R;
import com.velnelia.lib.util.PermissionUtils;

final class UpdateDownloadListener extends DialogListener {
  final AppCompatActivity activity;
  final AppVersionModel updateInfo;
  final UpdateMessageDialog dialog;

  UpdateDownloadListener(AppCompatActivity activity, AppVersionModel updateInfo, UpdateMessageDialog dialog) {
    this.activity = activity;
    this.updateInfo = updateInfo;
    this.dialog = dialog;
  }

  @Override
  public void onSureClickListener() {
    if (PermissionUtils.checkPermission(null, activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.need_stogafe_permission, 300)) {
      DialogHelper.showUpdateDownloadDialog(activity, updateInfo);
      // Allowing state loss keeps the dismissal from throwing if the activity has already saved
      // its state.
      dialog.dismissAllowingStateLoss();
    }
  }
}

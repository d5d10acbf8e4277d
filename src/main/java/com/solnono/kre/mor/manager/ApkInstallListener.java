/*
 * Dialog callback for the update download. When the delivered file exists as a regular file, it
 * starts the package installer for that file from the held activity and then closes every activity
 * through AppManager.
 */
package com.solnono.kre.mor.manager;

import android.support.v7.app.AppCompatActivity;

import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.app.AppManager;
import com.velnelia.lib.util.AppUtils;
import com.velnelia.lib.util.FileUtils;

import java.io.File;

final class ApkInstallListener extends DialogListener {
  final AppCompatActivity activity;

  ApkInstallListener(AppCompatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFileListener(File file) {
    if (FileUtils.isFile(file)) {
      AppUtils.installAPK(activity, file);
      AppManager.closeAll();
    }
  }
}

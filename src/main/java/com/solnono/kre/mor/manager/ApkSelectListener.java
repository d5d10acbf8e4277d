/*
 * Callback for the plain download dialog. When the sure action delivers a non-null object, it
 * casts it to File, hands it to the installer and closes all activities.
 */
package com.solnono.kre.mor.manager;

import android.support.v7.app.AppCompatActivity;

import com.solnono.kre.mor.listener.DialogListener;
import com.velnelia.lib.app.AppManager;
import com.velnelia.lib.util.AppUtils;

import java.io.File;

final class ApkSelectListener extends DialogListener {
  final AppCompatActivity activity;

  ApkSelectListener(AppCompatActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSureClickListener(Object file) {
    if (file != null) {
      AppUtils.installAPK(activity, (File) file);
      AppManager.closeAll();
    }
  }
}

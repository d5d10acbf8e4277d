package com.solnono.kre.mor.manager;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.solnono.kre.mor.dialog.DownLoadDialog;
import com.solnono.kre.mor.dialog.UpdateMessageDialog;
import com.solnono.kre.mor.model.AppVersionModel;
import com.easyconnect.wy.R;
import com.velnelia.lib.util.AppUtils;
import com.velnelia.lib.util.PermissionUtils;
import com.velnelia.lib.util.StringUtils;

public class DialogHelper {
  static void showUpdateDownloadDialog(AppCompatActivity activity, AppVersionModel updateInfo) {
    Bundle mBundle = new Bundle();
    DownLoadDialog downLoadDialog = new DownLoadDialog();
    mBundle.putString("url", updateInfo.getUrl());
    mBundle.putInt("type", updateInfo.getType());
    downLoadDialog.setArguments(mBundle);
    downLoadDialog.setOnDialogInterface(new ApkInstallListener(activity));
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    ft.add(downLoadDialog, "DownLoadDialog");
    ft.commitAllowingStateLoss();
  }

  public static void showDownLoadDialog(AppCompatActivity activity, String url) {
    Bundle mBundle = new Bundle();
    DownLoadDialog downLoadDialog = new DownLoadDialog();
    mBundle.putString("url", url);
    mBundle.putInt("type", 1);
    downLoadDialog.setArguments(mBundle);
    downLoadDialog.setOnDialogInterface(new ApkSelectListener(activity));
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    ft.add(downLoadDialog, "DownLoadDialog");
    ft.commitAllowingStateLoss();
  }
  public static void showHintDownLoadDialog(AppCompatActivity activity, String url) {
    if (PermissionUtils.checkPermission(null, activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.need_stogafe_permission, 300)) {
      DialogHelper.showDownLoadDialog(activity, url);
    }
  }

  public static void showUpdaetMessageDialog(AppCompatActivity activity, AppVersionModel updateInfo) {
    String oldApkVersion = AppUtils.getVersionName(activity).replace(".", "");
    String newApkVersion = StringUtils.getText(updateInfo.getVersion()).replace(".", "");
    if (StringUtils.isEmpty(oldApkVersion) || StringUtils.isEmpty(newApkVersion))
      return;
    int oldVersion;
    int newVersion;
    boolean isUpdate = true;
    try {
      oldVersion = Integer.parseInt(oldApkVersion);
      newVersion = Integer.parseInt(newApkVersion);
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return;
    }
    if (oldVersion >= newVersion) {
      // 本地版本不低于服务器版本，无需更新
      isUpdate = false;
    }
    if (isUpdate) {
      UpdateMessageDialog messageDialog = new UpdateMessageDialog();
      Bundle mBundle = new Bundle();
      mBundle.putString("desc", updateInfo.getDesc());
      mBundle.putInt("type", updateInfo.getType());
      messageDialog.setArguments(mBundle);
      messageDialog.setOnDialogInterface(new UpdateDownloadListener(activity, updateInfo, messageDialog));
      FragmentTransaction ftm = activity.getSupportFragmentManager().beginTransaction();
      ftm.add(messageDialog, "UpdateMessageDialog");
      ftm.commitAllowingStateLoss();
    }
  }
}

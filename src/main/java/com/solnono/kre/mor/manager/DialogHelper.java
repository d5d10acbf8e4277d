/*
 * Builds the update and download dialogs and adds them as tagged fragments, each wired to a
 * listener from this package. The update flow starts in showUpdaetMessageDialog. That dialog's
 * sure action, through UpdateDownloadListener, checks storage permission and opens the download
 * dialog, which installs the file through ApkInstallListener. showHintDownLoadDialog applies the
 * same permission gate to a plain URL download that ends in ApkSelectListener. Every transaction
 * commits allowing state loss, so it does not throw after the activity has saved its state.
 */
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
  /**
   * Package-private so UpdateDownloadListener can call it; the type from the version info is
   * passed through to the dialog unchanged.
   */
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
    // The plain download always passes type 1 instead of a server-supplied type.
    mBundle.putInt("type", 1);
    downLoadDialog.setArguments(mBundle);
    downLoadDialog.setOnDialogInterface(new ApkSelectListener(activity));
    FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
    ft.add(downLoadDialog, "DownLoadDialog");
    ft.commitAllowingStateLoss();
  }
  public static void showHintDownLoadDialog(AppCompatActivity activity, String url) {
    // Shows the download dialog only when checkPermission returns true for write storage; when it
    // returns false nothing is shown here, and request code 300 goes to checkPermission.
    if (PermissionUtils.checkPermission(null, activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.need_stogafe_permission, 300)) {
      DialogHelper.showDownLoadDialog(activity, url);
    }
  }

  public static void showUpdaetMessageDialog(AppCompatActivity activity, AppVersionModel updateInfo) {
    String oldApkVersion = AppUtils.getVersionName(activity);
    String newApkVersion = StringUtils.getText(updateInfo.getVersion());
    // A missing installed or server version skips the prompt.
    if (StringUtils.isEmpty(oldApkVersion) || StringUtils.isEmpty(newApkVersion))
      return;
    String[] oldParts = oldApkVersion.split("\\.");
    String[] newParts = newApkVersion.split("\\.");
    // compare ends as the sign of server minus installed at the first differing segment. Example:
    // installed 1.2 and server 1.10 give parts [1,2] and [1,10]; segment 0 ties and segment 1
    // compares 10 with 2, so compare is 1. Installed 1.2.0 and server 1.2 stay at 0.
    int compare = 0;
    try {
      // 逐段按数字比较，缺少的段按 0 计
      for (int i = 0; compare == 0 && i < Math.max(oldParts.length, newParts.length); i++) {
        compare = Integer.compare(i < newParts.length ? Integer.parseInt(newParts[i]) : 0, i < oldParts.length ? Integer.parseInt(oldParts[i]) : 0);
      }
    } catch (NumberFormatException e) {
      // A non-numeric segment reached before the first difference, such as 2-beta in 1.2-beta,
      // drops the prompt entirely.
      e.printStackTrace();
      return;
    }
    // 服务器版本更高时才提示更新
    if (compare > 0) {
      UpdateMessageDialog messageDialog = new UpdateMessageDialog();
      Bundle mBundle = new Bundle();
      mBundle.putString("desc", updateInfo.getDesc());
      mBundle.putInt("type", updateInfo.getType());
      messageDialog.setArguments(mBundle);
      // The listener receives the dialog itself so it can dismiss it once the download dialog is
      // shown.
      messageDialog.setOnDialogInterface(new UpdateDownloadListener(activity, updateInfo, messageDialog));
      FragmentTransaction ftm = activity.getSupportFragmentManager().beginTransaction();
      ftm.add(messageDialog, "UpdateMessageDialog");
      ftm.commitAllowingStateLoss();
    }
  }
}

/*
 * Reads package information and launches the system installer; failures become an empty string or
 * a log line rather than exceptions.
 */
package com.velnelia.lib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * The app's version, and handing a downloaded APK to the system installer.
 */
public final class AppUtils {

    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private AppUtils() {
    }

    /** versionName from the manifest, "" when unknown. */
    public static String getVersionName(Context context) {
        try {
            // Flags 0, because only versionName is needed.
            String name = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
            return StringUtils.getText(name);
        } catch (PackageManager.NameNotFoundException e) {
            // Only for a package name the PackageManager does not know.
            return "";
        }
    }

    /** Opens the installer for the APK file. */
    public static void installAPK(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file is passed through FileUtils.shareableUri before it reaches the installer.
        intent.setDataAndType(FileUtils.shareableUri(activity, apk), APK_MIME_TYPE);
        // NEW_TASK and the read grant are needed so that the installer can open the URI in its own
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only logged, so a device without an installer does not crash the caller.
            LogUtils.e("no installer: " + e.getMessage());
        }
    }
}

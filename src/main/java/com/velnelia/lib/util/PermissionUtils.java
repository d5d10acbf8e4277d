/*
 * Checks and requests runtime permissions for code running in an activity or a fragment.
 * checkPermission returns true at once when the permission is held. Otherwise it starts the system
 * request and returns false, so the caller acts again from the permission result callback.
 * isGranted is shared with ImageRotateUtils and counts storage writes as held on Android 10 and
 * later.
 */
package com.velnelia.lib.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks and requests.
 *
 * <p>A request made through a fragment reports to that fragment's onRequestPermissionsResult; a
 * request made with only an activity reports to the activity's.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True when the permission is granted. Otherwise it is requested (from the fragment when
     * one is given, else from the activity) with the request code, the message is toasted when
     * the user has refused before, and false is returned.
     */
    public static boolean checkPermission(Fragment fragment, Activity activity, String permission,
                                          int msgRes, int requestCode) {
        // A string id of 0 means no message. Without a context the id is not resolved, and the
        // text overload then returns false anyway.
        Context context = contextOf(fragment, activity);
        String message = context != null && msgRes != 0 ? context.getString(msgRes) : null;
        return checkPermission(fragment, activity, permission, message, requestCode);
    }

    /** As above, with the message as text. */
    public static boolean checkPermission(Fragment fragment, Activity activity, String permission,
                                          String message, int requestCode) {
        Context context = contextOf(fragment, activity);
        // Neither an attached fragment nor an activity was given, so no request can be made.
        if (context == null) {
            return false;
        }
        if (isGranted(context, permission)) {
            return true;
        }
        // The rationale flag is true after an earlier refusal that was not marked "don't ask
        // again"; only then is the message shown before the dialog appears again.
        boolean refusedBefore = fragment != null
                ? fragment.shouldShowRequestPermissionRationale(permission)
                : ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        if (refusedBefore) {
            // A null or blank message shows nothing, because ToastUtils skips empty text.
            ToastUtils.showShort(context, message);
        }
        String[] permissions = {permission};
        if (fragment != null) {
            fragment.requestPermissions(permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
        return false;
    }

    /** Requests the permissions from the activity; the result goes to the activity. */
    public static void requestPermission(Activity activity, String[] permissions, int requestCode) {
        // A null activity skips the request without any notice.
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    /**
     * Whether the app holds the permission. From Android 10 on, WRITE_EXTERNAL_STORAGE counts as
     * held: this app writes only to its own folders, which need no permission there, and the
     * system no longer grants it to apps targeting recent SDKs.
     */
    static boolean isGranted(Context context, String permission) {
        // This answer also reaches ImageRotateUtils.getCameraPermission, which asks for storage
        // only before Android 10 in any case.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Context contextOf(Fragment fragment, Activity activity) {
        // A fragment that is not yet attached, or is already detached, has no activity, so the
        // activity argument is used instead.
        if (fragment != null && fragment.getActivity() != null) {
            return fragment.getActivity();
        }
        return activity;
    }
}

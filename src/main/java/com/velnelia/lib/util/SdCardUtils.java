/*
 * Resolves and creates the folders the app writes photos and downloads to. Each path prefers the
 * app's external files folder and falls back to a subfolder of internal storage when that is
 * unavailable. When no context can be found at all, it uses the JVM temporary folder. The
 * directory is created before its absolute path is returned. The no-argument methods find the
 * Application by reflection, so callers need no context.
 */
package com.velnelia.lib.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Folders the app writes to: its own external files folder (no storage permission needed), or
 * its internal folders when no external storage is mounted.
 */
public final class SdCardUtils {

    private SdCardUtils() {
    }

    /** Folder for photos (camera output "image.jpg", compressed images), created if missing. */
    public static String getSDPath() {
        return getSDPath(appContext());
    }

    /** Folder for downloads (the update APK), created if missing. */
    public static String getSDCardPath() {
        Context context = appContext();
        // getExternalFilesDir returns null when external storage is not available, which selects
        // the internal "download" folder.
        File dir = context == null ? null : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(fallbackRoot(context), "download");
        }
        return ensure(dir);
    }

    static String getSDPath(Context context) {
        File dir = context == null ? null : context.getExternalFilesDir(null);
        if (dir == null) {
            dir = new File(fallbackRoot(context), "images");
        }
        return ensure(dir);
    }

    private static File fallbackRoot(Context context) {
        // Reached only with a null context, that is, when the running Application could not be
        // found.
        return context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
    }

    private static String ensure(File dir) {
        // A failed mkdirs is only logged, so callers may get a path that does not exist and then
        // fail when they write to it.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            LogUtils.e("cannot create " + dir);
        }
        return dir.getAbsolutePath();
    }

    /** The running Application, found through the framework's ActivityThread. */
    static Context appContext() {
        try {
            // invoke takes a null target because currentApplication is a static method.
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            LogUtils.e("no current application: " + e);
            return null;
        }
    }
}

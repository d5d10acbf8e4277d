/*
 * Small file helpers: null-tolerant checks, turning a path into a File, and building a Uri that
 * another app can open for one of this app's files. That Uri comes from the package's FileProvider
 * when one is declared, and otherwise is a plain file Uri.
 */
package com.velnelia.lib.util;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * File checks and lookups.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** True when the file exists and is a regular file. */
    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }

    /** The file at a path, or null for an empty path. */
    public static File getFileByPath(String path) {
        return StringUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * A Uri another app may open for the file: through the FileProvider with authority
     * "&lt;package&gt;.fileprovider" when the manifest declares one, else a file:// Uri.
     */
    static Uri shareableUri(Context context, File file) {
        String authority = context.getPackageName() + ".fileprovider";
        ProviderInfo provider = context.getPackageManager().resolveContentProvider(authority, 0);
        if (provider != null) {
            try {
                return FileProvider.getUriForFile(context, authority, file);
            } catch (RuntimeException e) {
                LogUtils.e("no provider Uri for " + file + ": " + e.getMessage());
            }
        }
        return Uri.fromFile(file);
    }
}

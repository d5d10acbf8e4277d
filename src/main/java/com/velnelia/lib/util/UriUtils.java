/*
 * Resolves a picked or captured Uri to a path the app can open with File APIs. File Uris give
 * their path directly. Content Uris first try the provider's _data column; when that path is
 * missing or unreadable, the stream is copied into the cache folder under a fresh name. Every
 * failure is logged and reported as "", never as null or an exception.
 */
package com.velnelia.lib.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a file: or content: Uri (e.g. an album pick) into a readable local file path.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * The path of the file behind the Uri. A content Uri gives the provider's _data path when
     * that file is readable, else its bytes are copied to a file in the cache folder. Returns ""
     * when nothing can be read.
     */
    public static String getPathForUri(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is taken to be a bare path, the same as a file Uri.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return StringUtils.getText(uri.getPath());
        }
        // Other schemes, such as http, are not fetched.
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return "";
        }
        String dataPath = queryDataColumn(context, uri);
        // The _data path may name a file this app is not allowed to read, so readability is
        // checked before the path is returned.
        if (!StringUtils.isEmpty(dataPath) && new File(dataPath).canRead()) {
            return dataPath;
        }
        return copyToCache(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // Providers without a _data column give -1 here, which leads to the copy.
                return column >= 0 ? cursor.getString(column) : null;
            }
        } catch (RuntimeException e) {
            LogUtils.e("query _data failed: " + e.getMessage());
        }
        return null;
    }

    /** File extension for the Uri's MIME type, "jpg" when unknown. */
    private static String extensionOf(ContentResolver resolver, Uri uri) {
        try {
            // getType can be null, and MimeTypeMap gives null for that and for unknown types, so
            // "jpg" is the default.
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            return extension == null ? "jpg" : extension;
        } catch (RuntimeException e) {
            return "jpg";
        }
    }

    private static String copyToCache(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        File target = new File(context.getCacheDir(),
                "uri_" + System.currentTimeMillis() + "." + extensionOf(resolver, uri));
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks, so a large image is never held in memory whole.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            LogUtils.e("copy " + uri + " failed: " + e.getMessage());
            // The partial file is deleted so that no truncated copy is left behind.
            target.delete();
            return "";
        }
    }
}

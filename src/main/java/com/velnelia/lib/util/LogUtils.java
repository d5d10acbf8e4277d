/*
 * Logs error messages under a single tag and drops them entirely unless the public debug flag is
 * set.
 */
package com.velnelia.lib.util;

import android.util.Log;

/**
 * Error-level logging under one tag, written only while {@link #isDebug} is on.
 */
public final class LogUtils {

    /** Set by the application; nothing is logged while it is false. */
    public static boolean isDebug = false;

    private static final String TAG = "Velnelia";

    private LogUtils() {
    }

    public static void e(String message) {
        if (isDebug) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            Log.e(TAG, String.valueOf(message));
        }
    }
}

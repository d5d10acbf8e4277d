/*
 * Typed wrappers around one private SharedPreferences file. Each call opens the file through the
 * application context and writes with apply.
 */
package com.velnelia.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's values in one SharedPreferences file.
 */
public final class PreferenceUtils {

    /** Name of the single preferences file. */
    public static final String FILE_NAME = "velnelia_prefs";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        // Using the application context means any Context works, and activities, fragments and
        // services all reach the same file.
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and the disk in the background. A get that follows sees the
        // value, but a process killed right after may lose it.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // A key stored with another type makes these getters throw ClassCastException rather than
        // return the default.
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void remove(Context context, String key) {
        // After removal the getters return their defaults again; for example, getUserLocale
        // returns null once "currentLanguage" is removed.
        prefs(context).edit().remove(key).apply();
    }
}

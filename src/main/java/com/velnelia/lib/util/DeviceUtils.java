/*
 * Produces per-device identifiers from Settings.Secure.ANDROID_ID, with a random value kept
 * through PreferenceUtils when that id is unusable. getUniqueId derives its UUID from
 * getAndroidId, so both follow the same source.
 */
package com.velnelia.lib.util;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Device identifiers; both are stable for this app on this device.
 */
public final class DeviceUtils {

    /** Android id some old devices all share; it identifies nothing. */
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";
    private static final String KEY_FALLBACK_ID = "device_fallback_id";

    private DeviceUtils() {
    }

    /**
     * Settings.Secure.ANDROID_ID; when the device has none (or the shared broken one), a random
     * 16-hex-digit id made once and kept in preferences.
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty id and the shared value above are both treated as missing.
        if (!StringUtils.isEmpty(id) && !BROKEN_ANDROID_ID.equals(id)) {
            return id;
        }
        String stored = PreferenceUtils.getString(context, KEY_FALLBACK_ID, "");
        if (StringUtils.isEmpty(stored)) {
            // A random UUID has 32 hex digits once its dashes are removed; the first 16 are kept,
            // matching the length of a normal ANDROID_ID.
            stored = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            // Saved right away so that every later call returns this same value instead of a new
            // random one.
            PreferenceUtils.putString(context, KEY_FALLBACK_ID, stored);
        }
        return stored;
    }

    /** A UUID derived from {@link #getAndroidId}. */
    public static String getUniqueId(Context context) {
        byte[] seed = getAndroidId(context).getBytes(StandardCharsets.UTF_8);
        // nameUUIDFromBytes is deterministic (a version 3 UUID), so the same id always yields the
        // same UUID.
        return UUID.nameUUIDFromBytes(seed).toString();
    }
}

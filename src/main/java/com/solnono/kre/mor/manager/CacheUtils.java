/*
 * Undoes the signed-in state in two places, the stored preferences and the HTTP client's common
 * headers, so both must be cleared together at logout.
 */
package com.solnono.kre.mor.manager;

import android.content.Context;

import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.net.model.HttpHeaders;
import com.velnelia.lib.util.PreferenceUtils;

/**
 * Clears the signed-in state at logout.
 */
public class CacheUtils {

    /**
     * Removes the stored token, mobile and login type, and the Authorization header that login
     * added, so later requests go out signed out.
     */
    public static void deleteCache(Context context) {
        // Only these three keys are removed, so every other stored preference survives logout.
        PreferenceUtils.remove(context, "token");
        PreferenceUtils.remove(context, "mobile");
        PreferenceUtils.remove(context, "login_type");
        // Built fresh for each call and passed to the shared client, so the Authorization entry in
        // it is what changes the common headers.
        HttpHeaders headers = new HttpHeaders();
        // a null value removes the common header
        headers.put("Authorization", null);
        HttpClient.getInstance().addCommonHeaders(headers);
    }
}

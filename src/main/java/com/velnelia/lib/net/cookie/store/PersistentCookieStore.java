/*
 * Implements OkHttp's CookieJar with an in-memory list as the live set and SharedPreferences as a
 * mirror of its persistent entries. The constructor rebuilds the list from preferences.
 * saveFromResponse replaces cookies by domain, path and name, and loadForRequest filters by URL.
 * Both methods remove expired cookies from memory and from preferences, and are synchronized
 * because OkHttp calls them from several threads.
 */
package com.velnelia.lib.net.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar for OkHttp that keeps cookies in memory and writes the persistent ones (those with an
 * expiry) to SharedPreferences, so they survive a restart. Session cookies live until the process
 * ends; expired cookies are dropped.
 */
public class PersistentCookieStore implements CookieJar {

    private static final String PREFS_NAME = "velnelia_cookies";

    private final SharedPreferences prefs;
    private final List<Cookie> cookies = new ArrayList<>();

    public PersistentCookieStore(Context context) {
        // Uses the application context, so the store does not keep the caller's activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(entry.getKey(), entry.getValue());
            // Entries that no longer parse or have expired are deleted from preferences instead of
            // being loaded.
            if (cookie != null && !isExpired(cookie)) {
                cookies.add(cookie);
            } else {
                prefs.edit().remove(entry.getKey()).apply();
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : received) {
            String key = key(cookie);
            for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
                if (key(it.next()).equals(key)) {
                    it.remove();
                }
            }
            // Removed from preferences in every case, so a cookie that turned into a session
            // cookie or expired leaves no stale copy.
            editor.remove(key);
            if (isExpired(cookie)) {
                continue; // an already expired cookie is how a server deletes one
            }
            cookies.add(cookie);
            // Session cookies stay only in memory and are gone after the process ends.
            if (cookie.persistent()) {
                editor.putString(key, cookie.toString());
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        // Expired cookies are pruned as they are met, so the list shrinks over time even if
        // nothing new arrives.
        for (Iterator<Cookie> it = cookies.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (isExpired(cookie)) {
                it.remove();
                editor.remove(key(cookie));
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        // apply writes asynchronously, so a request is not blocked on disk.
        editor.apply();
        return matching;
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    /** A cookie replaces another with the same name, domain and path. */
    private static String key(Cookie cookie) {
        return "http://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    /**
     * Reads back a cookie written by {@link #saveFromResponse}: the key starts with the URL the
     * cookie belongs to (a host-only cookie's text has no domain), the value is its Set-Cookie text.
     */
    private static Cookie decode(String key, Object value) {
        // Splits at the last bar, and a bar at index 0 or no bar gives no URL. Such entries, like
        // non-string values, decode to null and get deleted by the constructor.
        int bar = key.lastIndexOf('|');
        HttpUrl url = bar > 0 ? HttpUrl.parse(key.substring(0, bar)) : null;
        return url == null || !(value instanceof String) ? null : Cookie.parse(url, (String) value);
    }
}

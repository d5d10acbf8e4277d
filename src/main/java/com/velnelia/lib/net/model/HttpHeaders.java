/*
 * Carries a caller's header changes to HttpClient.addCommonHeaders, which reads entrySet and
 * treats null values as removals. The static Accept-Language is process-wide and read by
 * HttpClient.getCommonHeaders for every request.
 */
package com.velnelia.lib.net.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A set of request headers handed to {@code HttpClient.addCommonHeaders}. A null value means
 * "stop sending this header"; the static Accept-Language is sent with every request unless the
 * common headers carry their own.
 */
public class HttpHeaders {

    public static final String HEAD_KEY_ACCEPT_LANGUAGE = "Accept-Language";

    /**
     * volatile, so a language set on one thread is seen by requests built on others without
     * locking.
     */
    private static volatile String acceptLanguage;

    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A null key is ignored; a null value is kept, since it tells addCommonHeaders to remove
        // that header.
        if (key != null) {
            headersMap.put(key, value);
        }
    }

    /** The headers in the order they were put; values may be null. */
    public Set<Map.Entry<String, String>> entrySet() {
        // Read-only view, so callers can iterate but not change the headers behind put.
        return Collections.unmodifiableMap(headersMap).entrySet();
    }

    public static void setAcceptLanguage(String language) {
        acceptLanguage = language;
    }

    /** The default Accept-Language, or null when none (or an empty one) was set. */
    public static String getAcceptLanguage() {
        String language = acceptLanguage;
        // Read once into a local, so the check and the returned value come from the same write.
        return language == null || language.isEmpty() ? null : language;
    }
}

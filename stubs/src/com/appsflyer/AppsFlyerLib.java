// Stand-in for com.appsflyer.AppsFlyerLib (AppsFlyer SDK 4.x). Plain stand-in: nothing is sent;
// events are only logged. The AppsFlyer id is made on the device, as the real SDK does, and kept
// in SharedPreferences so it stays the same across launches.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Map;

public class AppsFlyerLib {

    private static final String TAG = "AppsFlyer";
    private static final String PREFS = "appsflyer_stand_in";
    private static final String KEY_UID = "uid";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private String devKey;
    private boolean tracking;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** The listener is accepted but never called: conversion data comes only from the server. */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void setImeiData(String imei) {
        // Device ids go out with requests to AppsFlyer's server; nothing is sent here.
    }

    public void setAndroidIdData(String androidId) {
        // Device ids go out with requests to AppsFlyer's server; nothing is sent here.
    }

    public void startTracking(Application application) {
        tracking = devKey != null;
        Log.i(TAG, tracking ? "tracking started (offline stand-in)" : "startTracking before init: ignored");
    }

    public void reportTrackSession(Context context) {
        Log.d(TAG, "session not sent (offline stand-in)");
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (!tracking) {
            Log.w(TAG, "event " + eventName + " dropped: tracking not started");
            return;
        }
        Log.d(TAG, "event " + eventName + " " + eventValues + " not sent (offline stand-in)");
    }

    /** The id of this installation, made once on the device and kept. */
    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uid = prefs.getString(KEY_UID, null);
        if (uid == null) {
            long random = new SecureRandom().nextLong() & Long.MAX_VALUE;
            uid = System.currentTimeMillis() + "-" + random;
            prefs.edit().putString(KEY_UID, uid).apply();
        }
        return uid;
    }
}

// Stand-in for the Adjust attribution SDK (com.adjust.sdk.Adjust, v4 API). Plain stand-in: it
// sends nothing anywhere. Events are only logged, the server-given adid stays unknown (null), and
// the Google advertising id reads as absent, as on a device without Google Play services.
package com.adjust.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class Adjust {

    private static final String TAG = "Adjust";
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.println(config.logLevel.priority, TAG, "started for app " + config.appToken
                + " (" + config.environment + "), offline stand-in");
    }

    public static void trackEvent(AdjustEvent event) {
        if (config == null) {
            Log.w(TAG, "event " + event.eventToken + " dropped: Adjust.onCreate was not called");
            return;
        }
        // With no server there is no answer, so neither tracking listener is called.
        Log.println(config.logLevel.priority, TAG, "event " + event.eventToken + " not sent (offline stand-in)");
    }

    public static void onResume() {
        // Sessions are counted by Adjust's server; nothing to send offline.
    }

    public static void onPause() {
        // Sessions are counted by Adjust's server; nothing to send offline.
    }

    /** The adid is assigned by Adjust's server; without it there is none. */
    public static String getAdid() {
        return null;
    }

    /** No advertising id on this device: the listener gets null on the main thread. */
    public static void getGoogleAdId(Context context, final OnDeviceIdsRead listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGoogleAdIdRead(null);
            }
        });
    }
}

// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook Android SDK). Plain stand-in:
// app activations would go to Facebook's server, so they are only logged.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {

    public static void activateApp(Application application) {
        Log.d("AppEventsLogger", "activateApp " + application.getPackageName() + " not sent (offline stand-in)");
    }
}

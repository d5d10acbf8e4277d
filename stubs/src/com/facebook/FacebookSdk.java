// Stand-in for com.facebook.FacebookSdk (Facebook Android SDK). Plain stand-in: nothing to set up,
// since no Facebook server is contacted.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        Log.d("FacebookSdk", "initialized for " + context.getPackageName() + " (offline stand-in)");
    }
}

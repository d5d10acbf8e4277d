// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Cloud Messaging's registration
// token). Plain stand-in: no push server is reached. The token is made once on the device from random
// bytes, as an instance id is, and kept in SharedPreferences so it stays the same across launches.
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final String PREFS = "firebase_stand_in";
    private static final String KEY_TOKEN = "token";

    private final FirebaseApp app;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseInstanceId getInstance() {
        return new FirebaseInstanceId(FirebaseApp.getInstance());
    }

    /** The push token of this installation. */
    public String getToken() {
        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = random(8) + ":" + random(105);
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        new SecureRandom().nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}

/*
 * Turns a successful response into its body text for onResponse, read once on the background
 * thread.
 */
package com.velnelia.lib.http.callback;

import okhttp3.Response;

/**
 * A callback whose result is the response body as text (charset from Content-Type, else UTF-8).
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        // With no body, onResponse receives null instead of an exception.
        return response.body() == null ? null : response.body().string();
    }
}

/*
 * HTTP response callback holding the ActivityDialog it was built for; its onResponse override
 * receives the response and does nothing with it.
 */
package com.solnono.kre.mor.dialog;

import com.velnelia.lib.http.callback.ResponseCallback;

import okhttp3.Request;
import okhttp3.Response;

class ActivityDialogCallback extends ResponseCallback {
    final ActivityDialog dialog;


    ActivityDialogCallback(ActivityDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onResponse(boolean isFromCache, String url, Request call, Response response) {

    }
}

/*
 * Declares the callback contract that BaseRequest.execute drives: one conversion on a background
 * thread, then main-thread notifications.
 */
package com.velnelia.lib.http.callback;

import com.velnelia.lib.http.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the result of one request. Extension API: a subclass decides what T is by implementing
 * {@link #convertSuccess(Response)}, which runs on OkHttp's background thread for a 2xx response
 * only and turns it into T (read the body with {@code response.body().string()}, decrypt, parse,
 * write a file...). Whatever it returns goes to {@link #onResponse}; any exception it throws (for
 * instance one whose message is the server's failure message) is handed to {@link #onError}
 * instead, so a subclass can route an unsuccessful envelope to its error handling. All other
 * methods run on the main thread in this order: {@link #onBefore} when execute is called, then
 * either onResponse or onError (IO failure, cancellation, a non-2xx status, a failed conversion),
 * then always {@link #onAfter}. Only onResponse must be implemented besides convertSuccess;
 * overrides of the others need not call super.
 */
public abstract class AbsCallback<T> {

    /** Before the request is built; the request may still be changed here. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns a 2xx response into the result; runs on a background thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    /**
     * isFromCache is always false as BaseRequest passes it. t is whatever convertSuccess returned
     * and may be null, for example from StringCallback when there is no body.
     */
    public abstract void onResponse(boolean isFromCache, T t, Request request, Response response);

    /** The call failed; call or response is null when the request never got that far. */
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
    }

    /** After onResponse (e is null) or onError (t is null). */
    public void onAfter(boolean isFromCache, T t, Call call, Response response, Exception e) {
    }

    /** Progress of a download, on the main thread; total is -1 when the size is unknown. */
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}

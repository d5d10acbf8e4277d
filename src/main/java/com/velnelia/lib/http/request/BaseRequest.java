/*
 * Accumulates URL, tag, parameters and JSON, and leaves each subclass to decide where the
 * parameters go and what the body is. execute hops to the main thread for onBefore, builds the
 * request there so changes made in onBefore count, enqueues it, and uses Delivery to convert it
 * off the main thread and post the outcome back. Building errors and network errors both reach the
 * callback as onError followed by onAfter.
 */
package com.velnelia.lib.http.request;

import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.http.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request being built: url, tag, string and file parameters, an optional JSON body. {@link
 * #execute} runs it on OkHttp's threads and reports to the callback on the main thread: onBefore,
 * then onResponse (2xx and converted) or onError (IO failure, non-2xx status, failed conversion),
 * then onAfter.
 */
public abstract class BaseRequest {

    protected final String url;
    protected Object tag;
    /**
     * Insertion ordered, so query strings and forms list the parameters in the order they were
     * given; a repeated key keeps one value, the last.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> fileParams = new LinkedHashMap<>();
    protected String json;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public BaseRequest params(String key, String value) {
        // A null value becomes an empty string, so the query and form builders always receive a
        // value.
        params.put(key, value == null ? "" : value);
        return this;
    }

    /** A file parameter; a POST carrying one is sent as a multipart form. */
    public BaseRequest params(String key, File file) {
        fileParams.put(key, file);
        return this;
    }

    /** The body as JSON text (Content-Type application/json). */
    public BaseRequest postJson(String json) {
        this.json = json;
        return this;
    }

    /** The body for this method, or null for none. */
    protected abstract RequestBody generateRequestBody();

    /** Whether the string parameters go into the URL's query instead of the body. */
    protected abstract boolean paramsInUrl();

    protected abstract String method();

    /** The OkHttp request with the common headers, the tag and, where they belong, the params. */
    public Request generateRequest() {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL; execute catches it and
        // reports it through onError.
        HttpUrl parsed = HttpUrl.get(url);
        if (paramsInUrl() && !params.isEmpty()) {
            HttpUrl.Builder urlBuilder = parsed.newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // addQueryParameter percent-encodes the key and value and appends them to any
                // query the URL already has.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            parsed = urlBuilder.build();
        }
        return new Request.Builder()
                .url(parsed)
                .headers(HttpClient.getInstance().getCommonHeaders())
                .method(method(), generateRequestBody())
                .tag(tag)
                .build();
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final HttpClient client = HttpClient.getInstance();
        // Everything up to enqueue runs on the main thread, so onBefore is always called there,
        // even when execute is called from a worker.
        client.runOnMain(() -> {
            callback.onBefore(this);
            final Call call;
            try {
                call = client.getOkHttpClient().newCall(generateRequest());
            } catch (RuntimeException e) {
                callback.onError(false, null, null, e);
                callback.onAfter(false, null, null, null, e);
                return;
            }
            // Asynchronous: the call runs on the shared dispatcher's threads, where cancelTag can
            // reach it.
            call.enqueue(new Delivery<>(client, callback));
        });
    }

    /** Converts on OkHttp's thread, then hands results to the callback on the main thread. */
    private static final class Delivery<T> implements Callback {
        private final HttpClient client;
        private final AbsCallback<T> callback;

        Delivery(HttpClient client, AbsCallback<T> callback) {
            this.client = client;
            this.callback = callback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            deliverError(call, null, e);
        }

        @Override
        public void onResponse(Call call, Response response) {
            try {
                // A non-2xx status skips conversion and becomes an IOException such as "HTTP 404
                // Not Found", handed to onError.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                final T result = callback.convertSuccess(response);
                // onResponse and onAfter are posted in one runnable, so nothing can run between
                // them on the main thread.
                client.postToMain(() -> {
                    callback.onResponse(false, result, call.request(), response);
                    callback.onAfter(false, result, call, response, null);
                });
            } catch (Exception e) {
                // Catches both the status exception and anything convertSuccess throws, including
                // a subclass's failure message.
                deliverError(call, response, e);
            } finally {
                // Runs on both paths once conversion has read what it needs, releasing the
                // connection to the pool.
                response.close();
            }
        }

        private void deliverError(Call call, Response response, Exception e) {
            client.postToMain(() -> {
                callback.onError(false, call, response, e);
                callback.onAfter(false, null, call, response, e);
            });
        }
    }
}

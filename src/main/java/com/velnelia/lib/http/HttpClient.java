/*
 * Holds one process-wide HTTP configuration and hands request builders an OkHttpClient that
 * matches it. Every setter changes a field under the instance lock and clears the cached client,
 * and getOkHttpClient rebuilds it lazily from the current fields. Rebuilt clients keep the same
 * dispatcher and connection pool, so connections are reused and calls made through older clients
 * can still be cancelled. getCommonHeaders is read for each request as it is built, so a header
 * change reaches the next request without a rebuild. The main-thread helpers are how BaseRequest
 * and FileCallback deliver callbacks.
 */
package com.velnelia.lib.http;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.velnelia.lib.http.request.GetRequest;
import com.velnelia.lib.http.request.PostRequest;
import com.velnelia.lib.net.cookie.store.PersistentCookieStore;
import com.velnelia.lib.net.model.HttpHeaders;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one HTTP entry of the app: request builders, headers common to every request, timeouts,
 * cookie store and cancelling by tag. The OkHttpClient is built on first use and rebuilt after a
 * setting changes, so requests work before {@link #init} too; all builds share one dispatcher so
 * {@link #cancelTag} reaches every call.
 */
public final class HttpClient {

    private static final int DEFAULT_TIMEOUT_MS = 10000;

    /**
     * Created eagerly when the class loads, so getInstance never returns null, even before init.
     */
    private static final HttpClient INSTANCE = new HttpClient();

    /**
     * Bound to the main looper, so posted tasks always run on the UI thread, whichever thread
     * posts them.
     */
    private final Handler delivery = new Handler(Looper.getMainLooper());
    /**
     * Passed to every build so that queuedCalls and runningCalls in cancelTag see calls from all
     * clients built so far.
     */
    private final Dispatcher dispatcher = new Dispatcher();
    /**
     * Shared across rebuilds so a timeout or cookie change does not drop open connections.
     */
    private final ConnectionPool connectionPool = new ConnectionPool();
    /** Header names are case-insensitive, so "ACCEPT-LANGUAGE" replaces "Accept-Language". */
    private final Map<String, String> commonHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    private Context context;
    private int connectTimeout = DEFAULT_TIMEOUT_MS;
    private int readTimeout = DEFAULT_TIMEOUT_MS;
    private int writeTimeout = DEFAULT_TIMEOUT_MS;
    private CookieJar cookieJar = CookieJar.NO_COOKIES;
    private String debugTag;
    /**
     * Null means the next getOkHttpClient builds a fresh client from the fields above.
     */
    private OkHttpClient okHttpClient;

    private HttpClient() {
    }

    /**
     * Locks on INSTANCE, the same monitor as the synchronized instance methods, so getContext sees
     * the stored value.
     */
    public static void init(Application application) {
        synchronized (INSTANCE) {
            // The application context is stored, so this singleton keeps no activity alive.
            INSTANCE.context = application.getApplicationContext();
        }
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    /** The application given to {@link #init}, or null before it. */
    public synchronized Context getContext() {
        return context;
    }

    /**
     * Adds or replaces headers sent with every request from now on; a null value removes that
     * header.
     */
    public synchronized HttpClient addCommonHeaders(HttpHeaders headers) {
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            if (entry.getValue() == null) {
                commonHeaders.remove(entry.getKey());
            } else {
                commonHeaders.put(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    /** The default Accept-Language followed by the common headers, for one request. */
    public synchronized Headers getCommonHeaders() {
        Headers.Builder builder = new Headers.Builder();
        // Added first so that a common header with the same name can replace it in the loop below.
        String language = HttpHeaders.getAcceptLanguage();
        if (language != null) {
            builder.addUnsafeNonAscii(HttpHeaders.HEAD_KEY_ACCEPT_LANGUAGE, language);
        }
        for (Map.Entry<String, String> entry : commonHeaders.entrySet()) {
            // removeAll drops the default Accept-Language when the common headers carry one. For
            // example, with a default "en" and a common "ACCEPT-LANGUAGE: id", only "id" is sent.
            builder.removeAll(entry.getKey());
            // addUnsafeNonAscii lets header values with non-ASCII characters through without an
            // exception.
            builder.addUnsafeNonAscii(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    public synchronized HttpClient setConnectTimeout(int milliseconds) {
        connectTimeout = milliseconds;
        // Calls already created keep their old client; only requests built after this use the new
        // timeout.
        okHttpClient = null;
        return this;
    }

    public synchronized HttpClient setReadTimeOut(int milliseconds) {
        readTimeout = milliseconds;
        okHttpClient = null;
        return this;
    }

    public synchronized HttpClient setWriteTimeOut(int milliseconds) {
        writeTimeout = milliseconds;
        okHttpClient = null;
        return this;
    }

    public synchronized HttpClient setCookieStore(PersistentCookieStore cookieStore) {
        // A null store falls back to OkHttp's jar that neither stores nor sends cookies.
        cookieJar = cookieStore == null ? CookieJar.NO_COOKIES : cookieStore;
        okHttpClient = null;
        return this;
    }

    /** Logs each request line and its response status under this logcat tag; null logs nothing. */
    public synchronized HttpClient debug(String tag) {
        debugTag = tag;
        okHttpClient = null;
        return this;
    }

    /** Cancels every queued or running request whose tag equals this one. */
    public void cancelTag(Object tag) {
        // A null tag matches nothing, so the method returns without scanning.
        if (tag == null) {
            return;
        }
        // Queued calls are cancelled before they start, and running ones are interrupted; either
        // way the callback gets onError.
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .dispatcher(dispatcher)
                    .connectionPool(connectionPool)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .cookieJar(cookieJar);
            if (debugTag != null) {
                // Copied into a final local so that the interceptor keeps the tag of this build,
                // even if debug is later called again.
                final String tag = debugTag;
                builder.addInterceptor(chain -> {
                    Request request = chain.request();
                    Log.d(tag, "--> " + request.method() + " " + request.url());
                    // nanoTime is used for the duration because it is not affected by wall-clock
                    // changes.
                    long start = System.nanoTime();
                    Response response = chain.proceed(request);
                    Log.d(tag, "<-- " + response.code() + " " + request.url() + " ("
                            + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) + "ms)");
                    return response;
                });
            }
            // Built only while holding the lock, so two threads never build two clients for the
            // same settings.
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    /** Runs the task on the main thread: at once when already there, else posted to it. */
    public void runOnMain(Runnable task) {
        // Compares loopers so code already on the UI thread runs synchronously instead of waiting
        // a queue turn.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            delivery.post(task);
        }
    }

    /** Posts the task to the main thread's queue, also when called from the main thread. */
    public void postToMain(Runnable task) {
        delivery.post(task);
    }
}

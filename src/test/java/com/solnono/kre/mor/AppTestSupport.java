/*
 * Base class for the app's Robolectric tests. Before each test it starts a local ApiServer and
 * routes the JVM's HTTPS through it. After each test it waits out the app's requests, calls
 * AppManager.closeAll and stops the server. The await helpers drive the paused main looper while
 * they poll, because the app's callbacks run only when the looper is idled; signUp chains them to
 * take an account through AuthService step by step.
 */
package com.solnono.kre.mor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solnono.kre.mor.base.BaseView;
import com.solnono.kre.mor.presenter.AuthService;
import com.velnelia.lib.app.AppManager;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import stub.server.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up for the app's tests: the API stand-in in-process on a free loopback port, reached
 * over HTTPS through the JVM proxy settings only, and helpers to wait for the app's asynchronous requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected ApiServer server;

    @Before
    public void startServer() {
        server = startStandIn();
    }

    /** Starts the API stand-in and points this JVM's HTTPS at it: its proxy, and its key as the trust store. */
    static ApiServer startStandIn() {
        // Port 0 leaves the choice of port to the server; server.port() reads back the one it
        // took, for the proxy setting.
        ApiServer server = ApiServer.start(0);
        // HTTPS connections that follow the JVM proxy properties tunnel to the local server, and
        // the trust-store properties set next let its certificate be accepted.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        System.setProperty("javax.net.ssl.trustStore", ApiServer.keyStore());
        System.setProperty("javax.net.ssl.trustStorePassword", ApiServer.STORE_PASSWORD);
        return server;
    }

    @After
    public void stopServer() {
        // Requests still in flight are finished first, so their callbacks do not run against a
        // stopped server.
        awaitRequests();
        AppManager.closeAll();
        server.stop();
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    protected static void await(BooleanSupplier condition) {
        // Runs 750 rounds with a 20 ms sleep, about 15 s. The looper is idled before each check,
        // so results posted from request threads are delivered first.
        for (int i = 0; i < 750; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Waits until the app has no request queued or running, then runs what their answers posted to the
     * main looper; requests that those answers start are waited for too (at most 15 s in all).
     */
    protected static void awaitRequests() {
        Dispatcher dispatcher = HttpClient.getInstance().getOkHttpClient().dispatcher();
        await(() -> {
            // A call that is still queued or running has not posted its answer yet.
            if (dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() > 0) {
                return false;
            }
            // Idling delivers answers, and their handlers may start new requests; the second count
            // catches these, so the wait repeats until a round ends with nothing outstanding.
            idle();
            return dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() == 0;
        });
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app asked to start last, or null. */
    protected static Intent nextStarted() {
        // Robolectric removes the intent it returns, so each started activity is handed out only
        // once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the activity the app started last, which must be of the given type. */
    protected static <T extends Activity> T openNext(Class<T> type) {
        Intent intent = nextStarted();
        assertNotNull("no activity started", intent);
        // Compared by the class name in the intent's component; on a mismatch the error names both
        // classes.
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + type.getName());
        }
        // Built with the app's own intent, so the screen receives its extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Registers the mobile through the app's own AuthService (code, verify, register) and waits for the token. */
    protected String signUp(String mobile, String password) {
        Recorder view = new Recorder();
        AuthService auth = new AuthService(RuntimeEnvironment.getApplication());
        auth.attachView(view);
        auth.sendCode(mobile, 0);
        // after counts loadAfter calls: sending the code makes it 1 and verifying makes it 2,
        // which keeps the three steps in order.
        await(() -> server.lastCode(mobile) != null && view.after > 0);
        auth.verifCode(mobile, server.lastCode(mobile), true);
        await(() -> view.after > 1);
        auth.register(mobile, password, password);
        // Registration counts as done once the token appears in preferences.
        await(() -> !PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "token", "").isEmpty());
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "mobile", mobile);
        return PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** A view that records what its presenter reports. */
    protected static class Recorder implements BaseView {
        /**
         * Both lists fill in call order and are never cleared.
         */
        public final List<Object> successes = new ArrayList<>();
        public final List<String> failures = new ArrayList<>();
        public int after;

        @Override
        public void loadSuccess(Object object) {
            successes.add(object);
        }

        @Override
        public void loadFailed(String message) {
            failures.add(message);
        }

        @Override
        public void loadAfter() {
            after++;
        }
    }
}

/*
 * Checks the launch path: the application class in the manifest, the splash's timed branch to the
 * guide or to home, and the restoring of a stored token after a restart. launch builds whatever
 * the manifest names as launcher and moves the main looper's clock on. The last test clears the
 * client's Authorization header, re-runs Application.onCreate and then makes a signed-in request.
 */
package com.solnono.kre.mor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solnono.kre.mor.activity.GuideActivity;
import com.solnono.kre.mor.activity.MainActivity;
import com.solnono.kre.mor.manager.VelneliaApp;
import com.solnono.kre.mor.presenter.ConfigPresenter;
import com.velnelia.lib.http.HttpClient;
import com.velnelia.lib.net.model.HttpHeaders;
import com.velnelia.lib.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The manifest's application and launcher; the splash's branch; headers from stored preferences. */
public class LaunchTest extends AppTestSupport {

    /** Starts the manifest's launcher activity and waits out its delay. */
    private static Activity launch(long waitMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is read from the manifest, so the test follows whatever class the
        // manifest declares.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(type, launcher).setup().get();
        // idleFor moves the paused main looper's clock by waitMs, running every post delayed by up
        // to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs));
        return splash;
    }

    @Test
    public void firstOpenShowsTheGuideAfterTwoSeconds() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof VelneliaApp);
        // 1500 ms then 600 ms more gives 2100 ms in all, just past the two-second mark, so nothing
        // has started at the first check and the guide has started at the second.
        Activity splash = launch(1500);
        assertNull("nothing before 2 s", nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        openNext(GuideActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onceTheGuideIsDoneTheSplashOpensHome() throws Exception {
        // With is_first_open false, the same delay leads to MainActivity instead of the guide.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_first_open", false);
        Activity splash = launch(2100);
        openNext(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** A new process has no headers of its own: the application puts the stored token back on every request. */
    @Test
    public void aStoredSignInIsSentAgainAfterARestart() {
        Application app = RuntimeEnvironment.getApplication();
        signUp("081200000101", "abc12345");
        HttpHeaders gone = new HttpHeaders();
        // Replaces the common Authorization header with null, then re-runs onCreate; the
        // loan-progress call below passes only if onCreate puts the stored token back.
        gone.put("Authorization", null);
        HttpClient.getInstance().addCommonHeaders(gone);
        app.onCreate();
        Recorder view = new Recorder();
        ConfigPresenter presenter = new ConfigPresenter(app);
        presenter.attachView(view);
        presenter.getLoanProgress();
        await(() -> view.after > 0);
        assertEquals(Collections.emptyList(), view.failures);
        assertEquals(1, view.successes.size());
        // The okhttp log tag stays empty, so no request lines are logged.
        assertTrue("a release build logs no request", ShadowLog.getLogsForTag("okhttp").isEmpty());
    }
}

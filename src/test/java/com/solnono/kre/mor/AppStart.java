/*
 * Runs the app once under Robolectric and prints the screen it ends up on. It starts the local
 * ApiServer, builds SplashActivity and advances the main looper past the splash. It then opens
 * whatever activity the splash asked for, with that activity's intent, lets network traffic
 * settle, and walks the view trees of that screen and its shown dialogs. The server is stopped in
 * the finally block whatever happens.
 */
package com.solnono.kre.mor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solnono.kre.mor.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stub.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test: Surefire runs it only when named):
 * mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Starts the API stand-in on loopback, points the JVM proxy at it, starts the app from its manifest
 * (VelneliaApp, SplashActivity), waits out the 2 s splash, opens the screen the splash started and
 * prints its name and visible texts (and those of any dialog it shows).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = AppTestSupport.startStandIn();
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Advances the paused main looper's clock by 2.5 s, so the splash's delayed posts run
            // without any real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // If the splash started nothing, the splash screen itself is printed.
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
            }
            settle(server);
            System.out.println("screen: " + screen.getClass().getName());
            print(screen.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("dialog: " + dialog.getClass().getName());
                    print(dialog.getWindow().getDecorView());
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper until the app's requests have been quiet for about a second (at most 15 s). */
    private static void settle(ApiServer server) throws InterruptedException {
        int seen = -1;
        // Runs at most 300 rounds of 50 ms, about 15 s. Twenty rounds in a row with no change in
        // the request count, about one second, end it early. seen starts at -1, so the first round
        // never counts as quiet.
        for (int i = 0, quiet = 0; i < 300 && quiet < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = server.requestCount() == seen ? quiet + 1 : 0;
            seen = server.requestCount();
            Thread.sleep(50);
        }
        // One last idle runs whatever the final answers posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(View view) {
        // A hidden view is skipped together with everything under it.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field shows its hint instead; buttons are TextViews, so their labels are
            // printed too.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0) System.out.println("  " + shown.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}

/*
 * Shows short toasts from any thread. On the main thread the toast is shown at once; from other
 * threads it is posted to a handler on the main looper.
 */
package com.velnelia.lib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread; empty messages are not shown.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper once, when the class loads, so posts from worker threads run on the
     * thread where toasts must be made.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(Context context, String message) {
        if (context == null || StringUtils.isEmpty(message)) {
            return;
        }
        // The application context keeps a posted toast from holding on to the calling activity
        // after it has finished.
        final Context app = context.getApplicationContext();
        Runnable show = () -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    public static void showShort(Context context, int stringRes) {
        if (context != null) {
            showShort(context, context.getString(stringRes));
        }
    }
}

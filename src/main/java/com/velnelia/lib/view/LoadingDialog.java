/*
 * Keeps one spinner Dialog per activity in a static WeakHashMap. show and dismiss first find the
 * activity behind any context wrappers, then do their work on the main thread, which is the only
 * thread that touches the map. dismiss drops the map entry, so the next show builds a new dialog.
 */
package com.velnelia.lib.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A spinner dialog, at most one per activity. Calls for a context that is not an activity, or
 * for a finishing activity, do nothing; calls from other threads run on the main thread.
 */
public final class LoadingDialog {

    private static final Map<Activity, Dialog> DIALOGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LoadingDialog() {
    }

    /** Shows the spinner over the context's activity. */
    public static void show(Context context) {
        runOnMain(() -> {
            Activity activity = activityOf(context);
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            Dialog dialog = DIALOGS.get(activity);
            // Repeated shows reuse the stored dialog and skip show() while it is already up.
            if (dialog == null) {
                dialog = create(activity);
                DIALOGS.put(activity, dialog);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    /** Hides the spinner of the context's activity, if it shows one. */
    public static void dismiss(Context context) {
        runOnMain(() -> {
            Activity activity = activityOf(context);
            // The entry is removed even when the dialog is not showing, so the next show creates a
            // fresh dialog.
            Dialog dialog = activity == null ? null : DIALOGS.remove(activity);
            // No dismiss is attempted once the activity has been destroyed.
            if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
                dialog.dismiss();
            }
        });
    }

    private static Dialog create(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Neither the back key nor a touch outside closes it; only dismiss does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Unwraps ContextWrapper layers through getBaseContext until an Activity appears; an
     * application context, or null, yields null.
     */
    private static Activity activityOf(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    private static void runOnMain(Runnable action) {
        // On the main thread the action runs at once; from any other thread it is posted, so show
        // returns before the dialog appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}

/*
 * Keeps a static list of open activities in creation order, with the newest last. Starting a
 * screen always goes through currentActivity, or through the saved application context when no
 * activity is open. closeAll snapshots the list under the class lock and finishes the activities
 * outside it, so removeActivity calls made while they finish do not change the list being walked.
 */
package com.velnelia.lib.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velnelia.lib.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities, fed by the app's lifecycle callbacks through {@link #addActivity}
 * and {@link #removeActivity}; the current activity is the one created last that is still open.
 */
public final class AppManager {

    /**
     * Guarded by the AppManager class lock, which every synchronized method and the block in
     * closeAll take.
     */
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    /**
     * Set on each addActivity and never cleared, so starting a screen still works after every
     * activity is closed. It stays null until the first activity is added.
     */
    private static volatile Context appContext;

    private AppManager() {
    }

    public static synchronized void addActivity(Activity activity) {
        // Removing first means an activity added twice is moved to the top rather than listed
        // twice.
        ACTIVITIES.remove(activity);
        ACTIVITIES.add(activity);
        appContext = activity.getApplicationContext();
    }

    public static synchronized void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** The top activity, or null when none is open. */
    public static synchronized Activity currentActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }

    /** Starts the activity from the current one (from the application in a new task if none). */
    public static void intentActivity(Class<?> cls) {
        intentActivity(cls, false);
    }

    /** As {@link #intentActivity(Class)}, then finishes the activity it was started from. */
    public static void intentActivity(Class<?> cls, boolean finishCurrent) {
        Activity current = currentActivity();
        // Prefers the top activity. The application context is used only when the list is empty.
        Context context = current != null ? current : appContext;
        if (context == null) {
            LogUtils.e("AppManager: no context to start " + cls.getName());
            return;
        }
        Intent intent = new Intent(context, cls);
        if (current == null) {
            // A start from a non-activity context needs a new task. When there is a current
            // activity, the new screen joins that activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Finishes only after startActivity, and only the activity it was started from. There is
        // nothing to finish when it was started from the application context.
        if (finishCurrent && current != null) {
            current.finish();
        }
    }

    /** Finishes every open activity. */
    public static void closeAll() {
        List<Activity> open;
        synchronized (AppManager.class) {
            // The copy is walked below. Clearing now makes the later removeActivity calls do
            // nothing.
            open = new ArrayList<>(ACTIVITIES);
            ACTIVITIES.clear();
        }
        for (Activity activity : open) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}

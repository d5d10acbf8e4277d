/*
 * Hooks into every activity's lifecycle: creation and destruction keep AppManager's activity list
 * in step, and resume and pause are passed to Adjust; the other callbacks do nothing.
 */
package com.solnono.kre.mor.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.velnelia.lib.app.AppManager;

/**
 * Keeps the lib's activity stack current and tells Adjust when the app comes to the front or
 * leaves it.
 */
public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Added at creation and removed at destruction, so AppManager holds every live activity,
        // stopped ones included.
        AppManager.addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Sent for each activity, so moving from one activity to another gives Adjust a pause
        // followed by a resume.
        Adjust.onResume();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pairs with the resume above, so Adjust sees each activity in the foreground between a
        // resume and a pause.
        Adjust.onPause();
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing the activity here keeps AppManager from holding destroyed activities.
        AppManager.removeActivity(activity);
    }
}

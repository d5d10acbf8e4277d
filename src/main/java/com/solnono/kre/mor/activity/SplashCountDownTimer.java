/*
 * A countdown whose ticks do nothing; when it runs out it picks the next screen from a stored flag
 * and closes the splash activity, with duration and tick interval given by its creator.
 */
package com.solnono.kre.mor.activity;

import android.content.Intent;
import android.os.CountDownTimer;

import com.velnelia.lib.util.PreferenceUtils;

/**
 * Waits out the splash delay, then opens the guide on a first open (GuideActivity clears
 * is_first_open from its button) and the home screen otherwise. The splash screen finishes either
 * way.
 */
class SplashCountDownTimer extends CountDownTimer {
    final SplashActivity activity;

    SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = splashActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A missing flag means the guide has never been finished.
        boolean firstOpen = PreferenceUtils.getBoolean(activity, "is_first_open", true);
        activity.startActivity(new Intent(activity, firstOpen ? GuideActivity.class : MainActivity.class));
        // Finishing after starting the next screen keeps the splash off the back stack.
        activity.finish();
    }
}

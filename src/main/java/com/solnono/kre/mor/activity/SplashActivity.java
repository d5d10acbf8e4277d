/*
 * Splash screen that shows its layout under a transparent status bar, resets apply_source to 0 and
 * starts a countdown timer. onDestroy() cancels the timer, so its callbacks do not run against a
 * destroyed activity.
 */
package com.solnono.kre.mor.activity;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.solnono.kre.mor.base.BaseActivity;
import com.solnono.kre.mor.base.BasePresenter;
import com.easyconnect.wy.R;
import com.gyf.barlibrary.ImmersionBar;
import com.velnelia.lib.util.PreferenceUtils;

/**
 * 欢迎界面
 */

public class SplashActivity extends BaseActivity {


    private CountDownTimer countDownTimer;

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void setStatusBar() {
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏
                .navigationBarEnable(true).init();
    }

    @Override
    public void initView() {
        super.initView();

        PreferenceUtils.putInt(mContext, "apply_source", 0);
        if (countDownTimer == null) {
            // Runs 2000 ms in total, ticking every 1000 ms; the null check keeps a repeated
            // initView() from starting a second timer.
            countDownTimer = new SplashCountDownTimer(this, 2000, 1000);
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

/*
 * Counts down the virtual account's remaining time and writes it into the owning activity's
 * countdown text on every tick. When the timer ends, it hides the account block and the countdown
 * and shows the invalid-code block and upload hint. It reaches directly into the activity's view
 * fields, so those views must be bound before the timer starts.
 */
package com.solnono.kre.mor.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.easyconnect.wy.R;

import java.util.Locale;

/**
 * Shows the time left on the virtual account as hh:mm:ss. At expiry the account block is swapped
 * for the invalid-code block, as RepayAccountActivity does for an account that is already expired.
 */
class ExpireCountDownTimer extends CountDownTimer {
    final RepayAccountActivity activity;

    ExpireCountDownTimer(RepayAccountActivity repayAccountActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = repayAccountActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        // Integer division drops leftover milliseconds. For example, 3,725,400 ms is 3725 s and
        // shows as 01:02:05. Hours are not capped at 24, so 90,000 s shows as 25:00:00, and 999 ms
        // left shows as 00:00:00.
        String left = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        activity.tvCountDown.setText(activity.getString(R.string.expire_count_down, left));
    }

    @Override
    public void onFinish() {
        activity.llVirtualAccount.setVisibility(View.GONE);
        activity.tvCountDown.setVisibility(View.GONE);
        activity.llInvaildRepaymentCode.setVisibility(View.VISIBLE);
        activity.tvHintUploadCertifivate.setVisibility(View.VISIBLE);
    }
}

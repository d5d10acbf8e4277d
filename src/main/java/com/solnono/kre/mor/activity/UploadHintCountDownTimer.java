/*
 * A countdown with no per-tick work; when it ends it puts the hint text from resources into
 * RepayAccountActivity's hint view and makes that view visible. Duration and tick interval are set
 * by whoever creates it.
 */
package com.solnono.kre.mor.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;

/**
 * Keeps the upload-certificate hint hidden until two minutes after the repayment code was made,
 * then shows the upload prompt.
 */
class UploadHintCountDownTimer extends CountDownTimer {
    final RepayAccountActivity activity;

    UploadHintCountDownTimer(RepayAccountActivity repayAccountActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = repayAccountActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.tvHintUploadCertifivate.setText(StringUtils.getHtmlText(activity.mContext, R.string.hint_upload_certificate));
        activity.tvHintUploadCertifivate.setVisibility(View.VISIBLE);
    }
}

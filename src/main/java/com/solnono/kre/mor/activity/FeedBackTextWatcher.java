/*
 * Keeps the feedback screen's length label in step with its input field by rewriting the label
 * after each text change.
 */
package com.solnono.kre.mor.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.easyconnect.wy.R;
import com.velnelia.lib.util.StringUtils;

class FeedBackTextWatcher implements TextWatcher {
    final FeedBackActivity activity;

    FeedBackTextWatcher(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts characters after trimming leading and trailing whitespace, so "  hi " counts as
        // 2. The count and the fixed limit "500" fill the feedback_length string, which is passed
        // through StringUtils.getHtmlText before being set on tvLength.
        this.activity.tvLength.setText(StringUtils.getHtmlText(this.activity.mContext, this.activity.getString(R.string.feedback_length, String.valueOf(s.toString().trim().length()), "500")));
    }
}

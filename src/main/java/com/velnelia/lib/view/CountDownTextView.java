/*
 * Runs a per-second countdown on a disabled text view and restores the view when the time runs
 * out. startTimer replaces any running CountDownTimer. The timer field also serves as the
 * "counting" flag that setTextBefore and onDetachedFromWindow check.
 */
package com.velnelia.lib.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A "get code" button: {@link #startTimer()} disables it and shows the seconds left followed by
 * the after-text ("60s", "59s"...); at the end it is enabled again and shows the before-text.
 */
public class CountDownTextView extends TextView {

    private String textBefore;
    private String textAfter = "";
    private long lengthSeconds = 60L;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Text shown while idle; shown at once unless counting. */
    public void setTextBefore(String text) {
        this.textBefore = text;
        // While counting, the text is left alone; reset shows the new value when the countdown
        // ends.
        if (timer == null) {
            setText(text);
        }
    }

    /** Text appended to the seconds left while counting. */
    public void setTextAfter(String text) {
        this.textAfter = text == null ? "" : text;
    }

    /** Length of the countdown in seconds. */
    public void setLenght(long seconds) {
        this.lengthSeconds = seconds;
    }

    /** Starts (or restarts) the countdown. */
    public void startTimer() {
        cancelTimer();
        setEnabled(false);
        showSeconds(lengthSeconds);
        // The default lengthSeconds of 60 gives a 60000 ms timer that ticks every 1000 ms.
        timer = new CountDownTimer(lengthSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 58999 ms left shows 59 rather than 58.
                showSeconds((millisUntilFinished + 999L) / 1000L);
            }

            @Override
            public void onFinish() {
                // Cleared before reset so the view counts as idle again, and later setTextBefore
                // calls show their text at once.
                timer = null;
                reset();
            }
        }.start();
    }

    private void showSeconds(long seconds) {
        setText(seconds + textAfter);
    }

    private void reset() {
        setEnabled(true);
        // With no before-text set, the last seconds text stays on screen.
        if (textBefore != null) {
            setText(textBefore);
        }
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached view's timer is cancelled and the view enabled again, so no countdown keeps
        // running for it.
        if (timer != null) {
            cancelTimer();
            reset();
        }
        super.onDetachedFromWindow();
    }
}

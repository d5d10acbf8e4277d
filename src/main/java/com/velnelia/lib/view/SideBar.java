/*
 * Draws the 27 entries of LETTERS in equal vertical slots and turns touches into letter indexes.
 * onDraw and letterIndexAt both split the height inside the padding into LETTERS.length slots, so
 * a touch lands on the letter drawn there. The chosen field links the two, keeping the letter
 * under the finger highlighted until the touch ends.
 */
package com.velnelia.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z and "#" index bar; touching or sliding over a letter reports it.
 */
public class SideBar extends View {

    /** Receives the letter under the finger. */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int TEXT_COLOR = Color.parseColor("#666666");
    private static final int CHOSEN_COLOR = Color.parseColor("#3399ff");
    private static final int TOUCH_BACKGROUND = Color.parseColor("#22000000");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12sp converted to pixels; this is an upper bound on the letter size.
     */
    private final float maxTextSize;
    /**
     * -1 means no letter is highlighted, since no slot index matches it.
     */
    private int chosen = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float slot = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / LETTERS.length;
        // Text takes at most 80% of a slot, so on a short bar the letters shrink instead of
        // overlapping. Example: 540 px inside the padding gives 20 px slots and at most 16 px
        // text.
        paint.setTextSize(Math.min(maxTextSize, slot * 0.8f));
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this puts the middle of each glyph at the middle of its slot.
        float baselineOffset = slot / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            boolean isChosen = i == chosen;
            paint.setColor(isChosen ? CHOSEN_COLOR : TEXT_COLOR);
            paint.setTypeface(isChosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + slot * i + baselineOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Every other action, such as DOWN or MOVE, highlights a letter; returning true keeps the
        // rest of the gesture coming to this view.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clearing chosen lets the next touch on the same letter report that letter again.
            chosen = -1;
            setBackgroundColor(Color.TRANSPARENT);
            invalidate();
            return true;
        }
        setBackgroundColor(TOUCH_BACKGROUND);
        int index = letterIndexAt(event.getY());
        // Sliding within one slot reports its letter once, not on every move.
        if (index != chosen) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            invalidate();
        }
        return true;
    }

    /** Index of the letter at a y position in this view, clamped to the bar. */
    int letterIndexAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout there is no height; returning 0 avoids a division by zero.
        if (height <= 0) {
            return 0;
        }
        // Example: height 540, no padding, y 100 gives 100 / 540 * 27 = 5, which is "F". Touches
        // above or below the bar clamp to "A" or "#".
        int index = (int) ((y - getPaddingTop()) / height * LETTERS.length);
        return Math.max(0, Math.min(LETTERS.length - 1, index));
    }
}

// Small replacement for com.allen.library.SuperTextView (no registry serves it). Own code, only
// what the app calls: a horizontal row with a label on the left and a value on the right.
// In a layout the left text is android:text and the right text android:hint; if the app's
// resources declare attrs named sLeftTextString / sRightTextString, those are read as well.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {

    private final TextView leftView;
    private final TextView rightView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        leftView = new TextView(context);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        rightParams.setMarginStart(Math.round(8 * getResources().getDisplayMetrics().density));
        addView(rightView, rightParams);

        if (attrs != null) {
            leftView.setText(readText(attrs, android.R.attr.text, "sLeftTextString"));
            rightView.setText(readText(attrs, android.R.attr.hint, "sRightTextString"));
        }
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    private CharSequence readText(AttributeSet attrs, int androidAttr, String appAttrName) {
        CharSequence text = readAttr(attrs, androidAttr);
        if (text == null) {
            int appAttr = getResources().getIdentifier(appAttrName, "attr", getContext().getPackageName());
            text = readAttr(attrs, appAttr);
        }
        return text;
    }

    private CharSequence readAttr(AttributeSet attrs, int attr) {
        if (attr == 0) {
            return null;
        }
        TypedArray values = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        try {
            return values.getText(0);
        } finally {
            values.recycle();
        }
    }
}

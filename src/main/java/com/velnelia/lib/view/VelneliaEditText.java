/*
 * Passes every text change in this field on to a replaceable EditTextListener, with the view id
 * first so one listener can tell several fields apart. A single TextWatcher is added at
 * construction. It reads the listener field at each callback, so setting or clearing the listener
 * takes effect on the next change.
 */
package com.velnelia.lib.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.velnelia.lib.listener.EditTextListener;

/**
 * An EditText that forwards its text changes to an {@link EditTextListener} with its own id.
 */
public class VelneliaEditText extends EditText {

    private EditTextListener editTextListener;

    public VelneliaEditText(Context context) {
        super(context);
        // The constructors call super with different arguments instead of calling one another, so
        // each one registers the watcher itself.
        init();
    }

    public VelneliaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VelneliaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** Sets the listener (null stops forwarding). */
    public void setEditTextListener(EditTextListener listener) {
        this.editTextListener = listener;
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Changes made while no listener is set are dropped, not queued.
                if (editTextListener != null) {
                    editTextListener.BeforeTextChanged(getId(), s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editTextListener != null) {
                    editTextListener.onTextChanged(getId(), s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editTextListener != null) {
                    editTextListener.afterChanged(getId(), s);
                }
            }
        });
    }
}

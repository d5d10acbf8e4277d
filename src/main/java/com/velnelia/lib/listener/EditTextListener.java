/*
 * Mirrors the three TextWatcher callbacks with the view id as an extra first argument, so one
 * listener can serve several fields.
 */
package com.velnelia.lib.listener;

import android.text.Editable;

/**
 * TextWatcher events of a VelneliaEditText, each tagged with that edit text's view id.
 */
public interface EditTextListener {

    void BeforeTextChanged(int viewId, CharSequence s, int start, int count, int after);

    void onTextChanged(int viewId, CharSequence s, int start, int before, int count);

    void afterChanged(int viewId, Editable editable);
}

/*
 * Reads the display width in pixels from the context's resources.
 */
package com.velnelia.lib.util;

import android.content.Context;

/**
 * Screen size.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Width of the display in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Converts dp to pixels using the display density of the context's resources.
 */
package com.velnelia.lib.util;

import android.content.Context;

/**
 * Density conversions.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** Pixels for a length in dp, rounded. */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // which gives 28.
        return (int) (dp * density + 0.5f);
    }
}

/*
 * Converts between dp and pixels using the screen density of the given context.
 */
package com.seldavan.util.common;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels on the context's screen, rounded.
     */
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values: 10.2 dp at density 3.0 is 30.6 +
        // 0.5, cut to 31 pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * pixels to dp on the context's screen, rounded.
     */
    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

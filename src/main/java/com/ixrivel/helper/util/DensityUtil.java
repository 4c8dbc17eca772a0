/*
 * Reads the context's display metrics: dpToPx scales by the density factor and rounds to whole
 * pixels, and the screen sizes are the metrics' pixel counts.
 */
package com.ixrivel.helper.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Converts density-independent pixels to pixels and reads the screen size.
 */
public class DensityUtil {

    public static int dpToPx(float dp, Context context) {
        // E.g. 10.5 dp at density 1.5 gives 15.75, which rounds to 16.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

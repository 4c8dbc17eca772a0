package com.ixrivel.utils;

import android.content.Context;

import com.ixrivel.helper.util.DensityUtil;

/**
 * Screen width and status bar height.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    /** The status bar's height in pixels, 0 when the platform does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

/*
 * Forwards both conversions to DensityUtil's own two methods, with the arguments unchanged.
 */
package com.ixrivel.utils;

import android.content.Context;

import com.ixrivel.helper.util.DensityUtil;

/**
 * Another name for helper.util.DensityUtil.
 */
public class DensityUtils {

    public static int dp2px(float dp, Context context) {
        return DensityUtil.dp2px(dp, context);
    }

    public static int dpToPx(float dp, Context context) {
        return DensityUtil.dpToPx(dp, context);
    }
}

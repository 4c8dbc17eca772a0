package com.ixrivel.utils;

import android.content.Context;
import android.content.res.Resources;

import com.ixrivel.helper.util.DensityUtil;

/**
 * Screen width and dp conversion for the travel screens (DensityUtil does the work; the forms
 * without a context use the system's display metrics).
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return DensityUtil.getScreenWidth(context);
    }

    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(int dp) {
        return dp2px(dp);
    }
}

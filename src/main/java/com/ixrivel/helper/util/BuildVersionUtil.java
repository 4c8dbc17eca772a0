package com.ixrivel.helper.util;

import android.os.Build;

/**
 * Checks of the platform version the app runs on.
 */
public class BuildVersionUtil {

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}

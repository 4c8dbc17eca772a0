/* RongCloud IM stand-in (imkit): the status bar height, from the framework's dimension. */
package io.rong.imkit.utils;

import android.content.Context;

public class SystemUtils {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}

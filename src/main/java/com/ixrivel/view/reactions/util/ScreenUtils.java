package com.ixrivel.view.reactions.util;

import android.content.Context;

/** Screen sizes for the business forms: utils.ScreenUtils under the name these callers import. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return com.ixrivel.utils.ScreenUtils.getScreenWidth(context);
    }
}

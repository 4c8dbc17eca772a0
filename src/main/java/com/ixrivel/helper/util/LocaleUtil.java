package com.ixrivel.helper.util;

import android.app.Activity;
import android.content.Context;

import com.ixrivel.utils.LanguageUtil;

import java.util.Locale;

/**
 * The events shell's name for utils.LanguageUtil.
 */
public class LocaleUtil {

    public static void setLocale(Context context, Locale locale) {
        LanguageUtil.changeLanguage(context, locale);
    }

    public static void updateLocale(Context context, Locale locale) {
        LanguageUtil.changeLanguage(context, locale);
    }

    /** Rebuilds the screen so its texts are read again in the new language. */
    public static void refresh(Activity activity) {
        if (activity != null) {
            activity.recreate();
        }
    }
}

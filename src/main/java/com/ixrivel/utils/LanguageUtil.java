package com.ixrivel.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.ixrivel.session.AppPreferences;

import java.util.Locale;

/**
 * The app's language: the "lang" code sent with every API request, and switching the resources
 * of a context to a chosen locale.
 */
public class LanguageUtil {

    /** "zh-TW", "zh-CN" or "en", from the stored app locale. */
    public static String getLanguage() {
        Locale locale = AppPreferences.getAppLocale();
        if (Locale.TRADITIONAL_CHINESE.equals(locale)) {
            return "zh-TW";
        }
        if (Locale.SIMPLIFIED_CHINESE.equals(locale)) {
            return "zh-CN";
        }
        return "en";
    }

    /** Makes the context's resources (and the app's) use the given locale. */
    public static void changeLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        Context app = context.getApplicationContext();
        if (app != null && app != context) {
            apply(app.getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

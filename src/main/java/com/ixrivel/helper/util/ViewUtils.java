package com.ixrivel.helper.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Showing views and turning a whole view tree on or off.
 */
public class ViewUtils {

    /** The view and everything inside it. */
    public static void setEnabled(boolean enabled, View view) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(enabled, group.getChildAt(i));
            }
        }
    }

    public static void setViewShown(boolean shown, View view) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}

package com.scwang.smartrefresh.layout.h;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.a.h_2;

public class d_2 {

    /**
     * 辅助绑定CoordinatorLayout与AppBarLayout
     */
    public static void a(View contentView, h_2 layout, com.scwang.smartrefresh.layout.g.a_2 listener) {
        // Any Throwable is swallowed, including a missing-class error from the design-library
        // types, so binding never fails the caller.
        try {
            // Only acts when the content view itself is a CoordinatorLayout.
            if (contentView instanceof CoordinatorLayout) {
                layout.b().b(false);
                a((ViewGroup) contentView, listener);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Scans direct children only; each call adds another listener, so binding twice duplicates
     * them.
     */
    private static void a(ViewGroup group, com.scwang.smartrefresh.layout.g.a_2 listener) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new c_2(listener));
            }
        }
    }

}

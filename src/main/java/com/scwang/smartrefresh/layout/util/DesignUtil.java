/*
 * Links a refresh layout to a CoordinatorLayout content view. When the content view is one, nested
 * scrolling is turned off on the refresh layout, and every direct AppBarLayout child gets an
 * offset listener that tells the CoordinatorLayoutListener whether the bar is fully expanded or
 * fully collapsed.
 */
package com.scwang.smartrefresh.layout.util;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

public class DesignUtil {

    /**
     * 辅助绑定CoordinatorLayout与AppBarLayout
     */
    public static void checkCoordinatorLayout(View contentView, RefreshKernel layout, CoordinatorLayoutListener listener) {
        // Any Throwable, including class-loading errors, is swallowed, so a failure leaves the
        // refresh layout as it was and is never seen by the caller.
        try {
            if (contentView instanceof CoordinatorLayout) {
                layout.getRefreshLayout().setEnableNestedScroll(false);
                wrapperCoordinatorLayout((ViewGroup) contentView, listener);
            }
        } catch (Throwable ignored) {
        }
    }

    private static void wrapperCoordinatorLayout(ViewGroup group, final CoordinatorLayoutListener listener) {
        // Only direct children are scanned, so a nested AppBarLayout is not found. Each call adds
        // a new listener, so binding the same view twice sends each update twice.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // Expanded means offset >= 0; collapsed means the scroll range plus the
                        // offset is <= 0. With a range of 200, offset 0 gives (true, false), -50
                        // gives (false, false) and -200 gives (false, true).
                        listener.onCoordinatorUpdate(offset >= 0, appBarLayout.getTotalScrollRange() + offset <= 0);
                    }
                });
            }
        }
    }

}

/*
 * Stand-in for SmartRefreshLayout's SmartUtil (the library is not served).
 */
package com.scwang.smartrefresh.layout.util;

import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.ScrollingView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

public class SmartUtil {

    /** A view that scrolls its own content, so touches inside it are not searched further. */
    public static boolean isScrollableView(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }
}

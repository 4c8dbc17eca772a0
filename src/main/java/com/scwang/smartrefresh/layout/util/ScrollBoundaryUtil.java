/*
 * Decides whether a pull-to-refresh or a load-more gesture may start, by checking whether the view
 * under the touch point is at its top or bottom edge. canRefresh and canLoadMore walk down from
 * the given view into the child that holds the point, using isTransformedTouchPointInView to move
 * the point into that child's coordinates. The point is offset before each recursive call and
 * restored afterwards, so the caller's PointF is unchanged on return. canScrollUp and
 * canScrollDown do the edge test for a single view.
 */
package com.scwang.smartrefresh.layout.util;

import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

/**
 * 滚动工具类
 */
public class ScrollBoundaryUtil {

    /**
     * 是否不能向上滚动到顶部(注意 旧式的Api并非完全可靠)
     */
    public static boolean canRefresh(@NonNull View view, PointF point) {
        // A visible view that can still scroll up blocks refresh straight away; an invisible view
        // is skipped and its children are checked instead.
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            PointF inner = new PointF();
            // Children are tried from last to first, so the child drawn on top wins where children
            // overlap, and only the first hit is followed. If no child holds the point, the method
            // returns true.
            while (count > 0) {
                View child = group.getChildAt(count - 1);
                if (isTransformedTouchPointInView(group, child, point.x, point.y, inner)) {
                    point.offset(inner.x, inner.y);
                    boolean top = canRefresh(child, point);
                    point.offset(-inner.x, -inner.y);
                    return top;
                } else {
                    count--;
                }
            }
        }
        return true;
    }

    /**
     * 指定视图是否能向上滚动(注意 旧式的Api并非完全可靠)
     */
    public static boolean canScrollUp(@NonNull View view) {
        // Below API 14, an AbsListView can scroll up if its first visible item is not item 0, or
        // if its first child's top is above the top padding.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                final ViewGroup group = (ViewGroup) view;
                return group.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0
                        || group.getChildAt(0).getTop() < view.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            // A negative direction asks about scrolling up, towards the top of the content.
            return view.canScrollVertically(-1);
        }
    }

    /**
     * 是否不能向下滚动到底部
     * @param strict 为false时还要求视图能向上滚动
     */
    public static boolean canLoadMore(@NonNull View view, PointF point, boolean strict) {
        // Unlike the top check, children are searched from first to last, and recursion is skipped
        // where SmartUtil.isScrollableView returns true.
        if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
            return false;
        } else if (view instanceof ViewGroup && point != null && !SmartUtil.isScrollableView(view)) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            PointF inner = new PointF();
            for (int i = 0; i < count; i++) {
                View child = group.getChildAt(i);
                if (isTransformedTouchPointInView(group, child, point.x, point.y, inner)) {
                    point.offset(inner.x, inner.y);
                    boolean bottom = canLoadMore(child, point, strict);
                    point.offset(-inner.x, -inner.y);
                    return bottom;
                }
            }
        }
        // When no descendant blocks the gesture, strict mode allows load more, while non-strict
        // mode also needs the view to scroll up. So content that fits on one screen, where
        // canScrollUp is false, never triggers load more when strict is false.
        return strict || canScrollUp(view);
    }

    /**
     * 指定视图是否能向下滚动(注意 旧式的Api并非完全可靠)
     */
    public static boolean canScrollDown(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                AbsListView absListView = (AbsListView) view;
                ViewGroup group = (ViewGroup) view;
                int count = group.getChildCount();
                return count > 0 && (absListView.getLastVisiblePosition() < count - 1 || group.getChildAt(count - 1).getBottom() > view.getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            return view.canScrollVertically(1);
        }
    }

    /**
     * 判断点是否在子View之内
     */
    public static boolean isTransformedTouchPointInView(@NonNull View group, @NonNull View child, float x, float y, PointF inner) {
        // INVISIBLE and GONE children never match, so they cannot take the touch.
        if (child.getVisibility() == View.VISIBLE) {
            final float[] point = {x, y};
            // Only the parent's scroll and the child's left and top are used; translation and
            // scale are not taken into account. Example: parent not scrolled, child at (100, 50)
            // and size 80x40, touch at (130, 70) gives a local point of (30, 20), which is inside
            // the child.
            point[0] += group.getScrollX() - child.getLeft();
            point[1] += group.getScrollY() - child.getTop();
            final boolean isPointInChildBounds = point[0] >= 0
                    && point[1] >= 0
                    && point[0] < child.getWidth()
                    && point[1] < child.getHeight();
            if (isPointInChildBounds) {
                // inner gets the offset from parent to child coordinates, not the local point, so
                // callers add it to their point; in the example above it is (-100, -50).
                if (inner != null) inner.set(point[0] - x, point[1] - y);
                return true;
            }
        }
        return false;
    }

}

/*
 * Vertical container that finds the first CalendarView among its direct children and folds or
 * unfolds it on request.
 */
package com.evrarix.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView above the screen's content; shrinking it shows only the selected week.
 */
public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpanded() {
        CalendarView view = calendarView();
        // With no CalendarView child it reports itself expanded, so callers see nothing to unfold.
        return view == null || view.isExpanded();
    }

    public boolean shrink() {
        CalendarView view = calendarView();
        // Returns whether it actually folded: false when there is no calendar or it is already
        // folded.
        if (view == null || !view.isExpanded()) {
            return false;
        }
        view.collapse(true);
        return true;
    }

    public boolean expand() {
        CalendarView view = calendarView();
        // Returns false when there is no calendar or it is already unfolded, and true only when it
        // unfolds it now.
        if (view == null || view.isExpanded()) {
            return false;
        }
        view.expand(true);
        return true;
    }
}

/*
 * Connects the fragment's calendar view, calendar layout and event list fields to views in the
 * inflated layout by their ids, and nulls those fields again on unbind so the fragment holds no
 * views after teardown.
 */
package com.evrarix.ui.main.features.event.calendarview_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.calendarview.CalendarLayout;
import com.evrarix.calendarview.CalendarView;

public class CalendarEventFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared on unbind; a null value marks that unbind has already
     * run.
     */
    private CalendarEventFragment target;

    @UiThread
    public CalendarEventFragment_ViewBinding(CalendarEventFragment target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing from the layout or has
        // another type.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.rv_evens = Utils.findRequiredViewAsType(source, R.id.rv_evens, "field 'rv_evens'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalendarEventFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCalendarView = null;
        target.mCalendarLayout = null;
        target.rv_evens = null;
    }
}

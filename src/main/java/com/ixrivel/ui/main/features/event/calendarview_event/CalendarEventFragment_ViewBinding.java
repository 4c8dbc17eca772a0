/*
 * Binds the three view fields of CalendarEventFragment from an inflated layout and clears them
 * again on unbind. Each lookup fails if its id is missing or has the wrong view type, and unbind
 * nulls the fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.calendarview.CalendarLayout;
import com.evrarix.calendarview.CalendarView;
import com.ixrivel.R;

public class CalendarEventFragment_ViewBinding implements Unbinder {
  private CalendarEventFragment target;

  @UiThread
  public CalendarEventFragment_ViewBinding(CalendarEventFragment target, View source) {
    this.target = target;

    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.rv_evens = Utils.findRequiredViewAsType(source, R.id.rv_evens, "field 'rv_evens'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarEventFragment target = this.target;
    // The target is cleared below, so this check catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mCalendarLayout = null;
    target.rv_evens = null;
  }
}

/*
 * Fills a day-row holder's date label, weekday label and nested child list from its view by id,
 * and fails with IllegalStateException if any of them is missing or of the wrong type. No
 * listeners are attached, so unbind only nulls the three fields.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class EventCalendarListRecyclerViewAdapter$CalendarViewHolder_ViewBinding implements Unbinder {
  private EventCalendarListRecyclerViewAdapter.CalendarViewHolder target;

  @UiThread
  public EventCalendarListRecyclerViewAdapter$CalendarViewHolder_ViewBinding(
      EventCalendarListRecyclerViewAdapter.CalendarViewHolder target, View source) {
    this.target = target;

    target.tvDateMonth = Utils.findRequiredViewAsType(source, R.id.tv_date_month, "field 'tvDateMonth'", SourceSansTextView.class);
    target.tvWeekdayName = Utils.findRequiredViewAsType(source, R.id.tv_weekday_name, "field 'tvWeekdayName'", SourceSansTextView.class);
    target.rv_child = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rv_child'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventCalendarListRecyclerViewAdapter.CalendarViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateMonth = null;
    target.tvWeekdayName = null;
    target.rv_child = null;
  }
}

/*
 * Butter Knife binding for the adapter's row holder. The constructor looks up each view in the
 * inflated row by id and stores it on the holder, and unbind reverses that by nulling the same
 * fields. All lookups are optional, so a view missing from a row's layout leaves its field null
 * instead of failing; this is what lets one holder class serve both the header and the event
 * layouts. unbind may run only once per binding.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class CalendarEventRecyclerViewAdapter$ActivityMainViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets this to null, which is how a second unbind call is detected.
   */
  private CalendarEventRecyclerViewAdapter.ActivityMainViewHolder target;

  @UiThread
  public CalendarEventRecyclerViewAdapter$ActivityMainViewHolder_ViewBinding(
      CalendarEventRecyclerViewAdapter.ActivityMainViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is not in this row, and casts to the given
    // class otherwise. The quoted text only names the field in the error raised if the found view
    // has a different type.
    target.tv_date_month_day = Utils.findOptionalViewAsType(source, R.id.tv_date_month_day, "field 'tv_date_month_day'", TextView.class);
    target.tv_festival = Utils.findOptionalViewAsType(source, R.id.tv_festival, "field 'tv_festival'", TextView.class);
    target.tv_avoid = Utils.findOptionalViewAsType(source, R.id.tv_avoid, "field 'tv_avoid'", TextView.class);
    target.ll_festival = Utils.findOptionalViewAsType(source, R.id.ll_festival, "field 'll_festival'", LinearLayout.class);
    target.ll_is_show = Utils.findOptionalViewAsType(source, R.id.ll_is_show, "field 'll_is_show'", LinearLayout.class);
    target.tv_week = Utils.findOptionalViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_appropriate = Utils.findOptionalViewAsType(source, R.id.tv_appropriate, "field 'tv_appropriate'", TextView.class);
    target.ll_appropriate = Utils.findOptionalViewAsType(source, R.id.ll_appropriate, "field 'll_appropriate'", LinearLayout.class);
    target.ll_avoid = Utils.findOptionalViewAsType(source, R.id.ll_avoid, "field 'll_avoid'", LinearLayout.class);
    target.tv_header = Utils.findOptionalViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
    target.tv_event_name = Utils.findOptionalViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
    target.ll_address = Utils.findOptionalViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.iv_is_confirm = Utils.findOptionalViewAsType(source, R.id.iv_is_confirm, "field 'iv_is_confirm'", ImageView.class);
    target.iv_banner_image = Utils.findOptionalViewAsType(source, R.id.iv_banner_image, "field 'iv_banner_image'", ImageView.class);
    target.right_arrow_iv = Utils.findOptionalViewAsType(source, R.id.right_arrow_iv, "field 'right_arrow_iv'", ImageView.class);
    target.iv_is_show = Utils.findOptionalViewAsType(source, R.id.iv_is_show, "field 'iv_is_show'", ImageView.class);
    target.tv_date = Utils.findOptionalViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_address = Utils.findOptionalViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_lunar = Utils.findOptionalViewAsType(source, R.id.tv_lunar, "field 'tv_lunar'", TextView.class);
    // Typed as a plain View, so no cast or type check is needed, and a missing id simply yields
    // null.
    target.v_divider = source.findViewById(R.id.v_divider);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarEventRecyclerViewAdapter.ActivityMainViewHolder target = this.target;
    // A second call finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding also drops its own reference to the holder.
    this.target = null;

    // Each of the twenty fields set in the constructor is reset to null, matching the lookups one
    // for one, so the holder no longer references the row's views.
    target.tv_date_month_day = null;
    target.tv_festival = null;
    target.tv_avoid = null;
    target.ll_festival = null;
    target.ll_is_show = null;
    target.tv_week = null;
    target.tv_appropriate = null;
    target.ll_appropriate = null;
    target.ll_avoid = null;
    target.tv_header = null;
    target.tv_event_name = null;
    target.ll_address = null;
    target.iv_is_confirm = null;
    target.iv_banner_image = null;
    target.right_arrow_iv = null;
    target.iv_is_show = null;
    target.tv_date = null;
    target.tv_address = null;
    target.tv_lunar = null;
    target.v_divider = null;
  }
}

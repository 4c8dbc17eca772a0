/*
 * Puts the views of the date-and-time picker screen into the fragment's fields and sends taps on
 * the all-day icon to the fragment's onViewClicked. unbind undoes both. The constructor needs the
 * inflated layout as source, because every lookup is required and throws if an id is missing.
 * unbind may run only once and should run before the views are thrown away.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_date_time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class SelectDateTimeFragment_ViewBinding implements Unbinder {
  private SelectDateTimeFragment target;

  /**
   * Kept apart from the fragment's ivAllDay field so that unbind can still detach the listener
   * after that field has been set to null.
   */
  private View ivAllDayClickView;

  @UiThread
  public SelectDateTimeFragment_ViewBinding(final SelectDateTimeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has a different
    // type. The quoted string names the field in that error message.
    target.rl_date_time_info = Utils.findRequiredViewAsType(source, R.id.rl_date_time_info, "field 'rl_date_time_info'", RelativeLayout.class);
    target.viewTopBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", SourceSansTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", SourceSansTextView.class);
    target.tv_allDay = Utils.findRequiredViewAsType(source, R.id.tv_allDay, "field 'tv_allDay'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both.
    // castView then checks the type for the field.
    view = Utils.findRequiredView(source, R.id.iv_all_day, "field 'ivAllDay' and method 'onViewClicked'");
    target.ivAllDay = Utils.castView(view, R.id.iv_all_day, "field 'ivAllDay'", ImageView.class);
    ivAllDayClickView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.mcvDate = Utils.findRequiredViewAsType(source, R.id.mcv_date, "field 'mcvDate'", MaterialCalendarView.class);
    target.wpHours = Utils.findRequiredViewAsType(source, R.id.wp_hours, "field 'wpHours'", WheelPicker.class);
    target.wpMins = Utils.findRequiredViewAsType(source, R.id.wp_mins, "field 'wpMins'", WheelPicker.class);
    target.wpAmPm = Utils.findRequiredViewAsType(source, R.id.wp_am_pm, "field 'wpAmPm'", WheelPicker.class);
    target.rl_wheelPicker = Utils.findRequiredViewAsType(source, R.id.rl_wheelPicker, "field 'rl_wheelPicker'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDateTimeFragment target = this.target;
    // A second unbind call fails loudly instead of doing nothing, which makes a double teardown
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means any later unbind call reaches the check
    // above.
    this.target = null;

    target.rl_date_time_info = null;
    target.viewTopBar = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tv_allDay = null;
    target.ivAllDay = null;
    target.mcvDate = null;
    target.wpHours = null;
    target.wpMins = null;
    target.wpAmPm = null;
    target.rl_wheelPicker = null;

    // Removing the listener drops the view's hold on the anonymous class, which holds the
    // fragment.
    ivAllDayClickView.setOnClickListener(null);
    ivAllDayClickView = null;
  }
}

/*
 * Binds the four CustomTextView fields of a DeviceCalendarEventFragment to views in an inflated
 * layout, and clears them again. The constructor performs the lookups and keeps the target. unbind
 * nulls the same fields and can succeed only once per binding.
 */
package com.evrarix.ui.main.features.event.device_calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class DeviceCalendarEventFragment_ViewBinding implements Unbinder {
  private DeviceCalendarEventFragment target;

  @UiThread
  public DeviceCalendarEventFragment_ViewBinding(DeviceCalendarEventFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or if the view is not a CustomTextView. The quoted
    // field name is used in that failure's message.
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", CustomTextView.class);
    target.tv_event_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_event_dateTime, "field 'tv_event_dateTime'", CustomTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", CustomTextView.class);
    target.tv_event_content = Utils.findRequiredViewAsType(source, R.id.tv_event_content, "field 'tv_event_content'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceCalendarEventFragment target = this.target;
    // Because target is cleared right after this check, a second unbind call throws instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_event_title = null;
    target.tv_event_dateTime = null;
    target.tv_event_location = null;
    target.tv_event_content = null;
  }
}

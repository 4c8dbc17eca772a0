/*
 * Connects the fragment's four text-view fields to views looked up by id in the inflated layout,
 * and clears them again on unbind. The constructor fails if any id is missing or the view is not a
 * SourceSansTextView. unbind nulls the fields and the stored target, so it works only once per
 * binding.
 */
package com.ixrivel.ui.main.features.event.device_calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class DeviceCalendarEventFragment_ViewBinding implements Unbinder {
  private DeviceCalendarEventFragment target;

  @UiThread
  public DeviceCalendarEventFragment_ViewBinding(DeviceCalendarEventFragment target, View source) {
    this.target = target;

    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", SourceSansTextView.class);
    target.tv_event_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_event_dateTime, "field 'tv_event_dateTime'", SourceSansTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", SourceSansTextView.class);
    target.tv_event_content = Utils.findRequiredViewAsType(source, R.id.tv_event_content, "field 'tv_event_content'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceCalendarEventFragment target = this.target;
    // Nulling target before clearing the fields makes unbind one-shot: a repeated call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be garbage-collected while the
    // fragment instance lives on.
    target.tv_event_title = null;
    target.tv_event_dateTime = null;
    target.tv_event_location = null;
    target.tv_event_content = null;
  }
}

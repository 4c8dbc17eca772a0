/*
 * Finds the five text fields of the event info layout in the source view, assigns them to
 * EventInfoView, and clears them again on unbind. Each lookup is required, so a layout missing one
 * of the ids, or holding another view type under one, fails in the constructor rather than at a
 * later setText. unbind may be called only once per binding.
 */
package com.evrarix.view.event_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class EventInfoView_ViewBinding implements Unbinder {
  private EventInfoView target;

  @UiThread
  public EventInfoView_ViewBinding(EventInfoView target, View source) {
    this.target = target;

    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", CustomTextView.class);
    target.tv_date_time = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tv_date_time'", CustomTextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", CustomTextView.class);
    target.tv_creator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tv_creator'", CustomTextView.class);
    target.tv_rsvp_deadline = Utils.findRequiredViewAsType(source, R.id.tv_rsvp_deadline, "field 'tv_rsvp_deadline'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventInfoView target = this.target;
    // Nulling the target first makes a second unbind throw here instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_event_name = null;
    target.tv_date_time = null;
    target.tv_location = null;
    target.tv_creator = null;
    target.tv_rsvp_deadline = null;
  }
}

/*
 * Fills the five row views of an ActivitiesNotificationMyActivitiesViewHolder from its item view,
 * and sets them back to null on unbind. The views are banner image, event name, date and time,
 * location and pending count. The holder's constructor relies on these fields being set before
 * onBindViewHolder writes into them. The reference to the holder is cleared on the first unbind,
 * so a second call throws IllegalStateException.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class ActivitiesNotificationMyActivitiesRecyclerViewAdapter$ActivitiesNotificationMyActivitiesViewHolder_ViewBinding implements Unbinder {
  private ActivitiesNotificationMyActivitiesRecyclerViewAdapter.ActivitiesNotificationMyActivitiesViewHolder target;

  @UiThread
  public ActivitiesNotificationMyActivitiesRecyclerViewAdapter$ActivitiesNotificationMyActivitiesViewHolder_ViewBinding(ActivitiesNotificationMyActivitiesRecyclerViewAdapter.ActivitiesNotificationMyActivitiesViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the row layout's view id and the expected class, ImageView or
    // CustomTextView, together with a description naming the target field.
    target.iv_event_banner = Utils.b(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
    target.tv_event_name = Utils.b(source, R.id.tv_event_name, "field 'tv_event_name'", CustomTextView.class);
    target.tv_event_date_time = Utils.b(source, R.id.tv_event_date_time, "field 'tv_event_date_time'", CustomTextView.class);
    target.tv_event_location = Utils.b(source, R.id.tv_event_location, "field 'tv_event_location'", CustomTextView.class);
    target.tv_event_pending_count = Utils.b(source, R.id.tv_event_pending_count, "field 'tv_event_pending_count'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local variable before this.target is nulled, so the fields can
    // still be cleared after the guard.
    ActivitiesNotificationMyActivitiesRecyclerViewAdapter.ActivitiesNotificationMyActivitiesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_event_banner = null;
    target.tv_event_name = null;
    target.tv_event_date_time = null;
    target.tv_event_location = null;
    target.tv_event_pending_count = null;
  }
}

/*
 * Binds the view fields of an EventListEventActivityItemViewHolder to views inside the given
 * source view, and sends clicks on the rl_event_info view to the holder's onViewClicked. The
 * constructor fills every field and keeps the clickable view, so unbind can later detach its
 * listener. unbind clears the same set of fields and may run only once per binding; a second call
 * throws.
 */
package com.evrarix.ui.main.features.event.main.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.view.EventGoingNotGoingView;
import com.evrarix.view.widget.CustomTextView;

public class EventListEventActivityItemViewHolder_ViewBinding implements Unbinder {
  private EventListEventActivityItemViewHolder target;

  /**
   * Kept only so unbind can remove the click listener; without it the listener would keep the
   * target reachable from the view.
   */
  private View eventInfoView;

  @UiThread
  public EventListEventActivityItemViewHolder_ViewBinding(final EventListEventActivityItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // rl_event_info is both a bound field and a click source, so it is looked up once and the same
    // view is used for the field cast and for the listener.
    view = Utils.findRequiredView(source, com.evrarix.R.id.rl_event_info, "field 'rl_event_info' and method 'onViewClicked'");
    target.rl_event_info = Utils.c(view, com.evrarix.R.id.rl_event_info, "field 'rl_event_info'", RelativeLayout.class);
    eventInfoView = view;
    // The listener calls the target's onViewClicked, so a subclass holder that overrides that
    // method, such as EventListPublicEventItemViewHolder, gets its own behaviour here.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked();
      }
    });
    target.iv_event_banner = Utils.b(source, com.evrarix.R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
    target.tv_title = Utils.b(source, com.evrarix.R.id.tv_title, "field 'tv_title'", CustomTextView.class);
    target.tv_event_dateTime = Utils.b(source, com.evrarix.R.id.tv_event_dateTime, "field 'tv_event_dateTime'", CustomTextView.class);
    target.tv_event_location = Utils.b(source, com.evrarix.R.id.tv_event_location, "field 'tv_event_location'", CustomTextView.class);
    target.tv_friends_going = Utils.b(source, com.evrarix.R.id.tv_friends_going, "field 'tv_friends_going'", CustomTextView.class);
    target.tv_you_are_going = Utils.b(source, com.evrarix.R.id.tv_you_are_going, "field 'tv_you_are_going'", CustomTextView.class);
    target.view_going_not_going = Utils.b(source, com.evrarix.R.id.view_going_not_going, "field 'view_going_not_going'", EventGoingNotGoingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListEventActivityItemViewHolder target = this.target;
    // Guards against a second unbind: target is set to null below, so any repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_event_info = null;
    target.iv_event_banner = null;
    target.tv_title = null;
    target.tv_event_dateTime = null;
    target.tv_event_location = null;
    target.tv_friends_going = null;
    target.tv_you_are_going = null;
    target.view_going_not_going = null;

    // Runs after the fields are cleared; the view itself is still held in eventInfoView, so its
    // listener can still be removed.
    eventInfoView.setOnClickListener(null);
    eventInfoView = null;
  }
}

/*
 * Binds an event-list item holder to its layout. The constructor looks up the info row, the banner
 * image, the title, date-time, location, friends-going and you-are-going texts, and the
 * going/not-going view, and stores each on the holder. Clicks on the info row go to the holder's
 * onViewClicked. unbind reverses all of this and may run only once per binding; a subclass binding
 * chains into it.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EventGoingNotGoingView;
import com.ixrivel.view.font.SourceSansTextView;

public class EventListEventActivityItemViewHolder_ViewBinding implements Unbinder {
  private EventListEventActivityItemViewHolder target;

  /**
   * Kept only so unbind can detach the click listener from the info row after the holder's own
   * field is cleared.
   */
  private View eventInfoView;

  @UiThread
  public EventListEventActivityItemViewHolder_ViewBinding(
      final EventListEventActivityItemViewHolder target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing from source, or,
    // on the next line, if the view is not a RelativeLayout, so a layout mismatch fails at bind
    // time instead of at first use.
    view = Utils.findRequiredView(source, R.id.rl_event_info, "field 'rl_event_info' and method 'onViewClicked'");
    target.rl_event_info = Utils.castView(view, R.id.rl_event_info, "field 'rl_event_info'", RelativeLayout.class);
    eventInfoView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.iv_event_banner = Utils.findRequiredViewAsType(source, R.id.iv_event_banner, "field 'iv_event_banner'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_event_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_event_dateTime, "field 'tv_event_dateTime'", SourceSansTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", SourceSansTextView.class);
    target.tv_friends_going = Utils.findRequiredViewAsType(source, R.id.tv_friends_going, "field 'tv_friends_going'", SourceSansTextView.class);
    target.tv_you_are_going = Utils.findRequiredViewAsType(source, R.id.tv_you_are_going, "field 'tv_you_are_going'", SourceSansTextView.class);
    target.view_going_not_going = Utils.findRequiredViewAsType(source, R.id.view_going_not_going, "field 'view_going_not_going'", EventGoingNotGoingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListEventActivityItemViewHolder target = this.target;
    // Nulling target first makes a second unbind throw here instead of touching views that are
    // already cleared.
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

    eventInfoView.setOnClickListener(null);
    eventInfoView = null;
  }
}

/*
 * Connects a device-calendar row holder to its view. rl_root is looked up, cast to RelativeLayout,
 * stored in the holder and given a debouncing click listener that calls the holder's
 * onViewClicked. The three text views are stored as fields. A missing id or a wrong type throws
 * IllegalStateException here. unbind clears the four fields and the listener, and a second call
 * throws.
 */
package com.ixrivel.ui.main.features.event.main.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class EventDeviceCalendarViewHolder_ViewBinding implements Unbinder {
  private EventDeviceCalendarViewHolder target;

  /**
   * Kept only so unbind can detach the listener from the same view it was attached to.
   */
  private View rlRootView;

  @UiThread
  public EventDeviceCalendarViewHolder_ViewBinding(final EventDeviceCalendarViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onViewClicked'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    rlRootView = view;
    // The listener captures target, which is why unbind sets the listener on rlRootView back to
    // null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", SourceSansTextView.class);
    target.tv_event_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_event_dateTime, "field 'tv_event_dateTime'", SourceSansTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDeviceCalendarViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.tv_title = null;
    target.tv_event_dateTime = null;
    target.tv_event_location = null;

    rlRootView.setOnClickListener(null);
    rlRootView = null;
  }
}

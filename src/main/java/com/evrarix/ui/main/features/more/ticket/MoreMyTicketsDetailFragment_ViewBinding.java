/*
 * Binds the five header and list views of MoreMyTicketsDetailFragment from its layout and nulls
 * them again on unbind; it sets no listeners, since the fragment wires each ticket row's clicks
 * itself.
 */
package com.evrarix.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class MoreMyTicketsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it to tell whether the bindings
   * are already cleared.
   */
  private MoreMyTicketsDetailFragment target;

  @UiThread
  public MoreMyTicketsDetailFragment_ViewBinding(MoreMyTicketsDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", CustomTextView.class);
    target.tv_organizer = Utils.findRequiredViewAsType(source, R.id.tv_organizer, "field 'tv_organizer'", CustomTextView.class);
    target.tv_event_dateTime = Utils.findRequiredViewAsType(source, R.id.tv_event_dateTime, "field 'tv_event_dateTime'", CustomTextView.class);
    target.tv_event_location = Utils.findRequiredViewAsType(source, R.id.tv_event_location, "field 'tv_event_location'", CustomTextView.class);
    target.ll_tickets = Utils.findRequiredViewAsType(source, R.id.ll_tickets, "field 'll_tickets'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsDetailFragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null once onDestroyView has run.
    target.tv_event_title = null;
    target.tv_organizer = null;
    target.tv_event_dateTime = null;
    target.tv_event_location = null;
    target.ll_tickets = null;
  }
}

/*
 * Looks up the icon, title, date and ticket-count views of a
 * MoreMyTicketsEventsRecyclerViewAdapter row and stores them on the holder so the adapter can fill
 * them when it binds. unbind sets all four back to null.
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

public class MoreMyTicketsEventsRecyclerViewAdapter$MoreMyTicketsEventViewHolder_ViewBinding implements Unbinder {
  private MoreMyTicketsEventsRecyclerViewAdapter.MoreMyTicketsEventViewHolder target;

  @UiThread
  public MoreMyTicketsEventsRecyclerViewAdapter$MoreMyTicketsEventViewHolder_ViewBinding(
      MoreMyTicketsEventsRecyclerViewAdapter.MoreMyTicketsEventViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the quoted field name,
    // so the row layout must contain all four ids.
    target.iv_event_icon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'iv_event_icon'", ImageView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", CustomTextView.class);
    target.tv_event_date = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tv_event_date'", CustomTextView.class);
    target.tv_ticket_count = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tv_ticket_count'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsEventsRecyclerViewAdapter.MoreMyTicketsEventViewHolder target = this.target;
    // A cleared binding cannot be unbound again, because target is set to null right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_event_icon = null;
    target.tv_event_title = null;
    target.tv_event_date = null;
    target.tv_ticket_count = null;
  }
}

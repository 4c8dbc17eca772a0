/*
 * Connects the ticket event row holder to its row layout. The constructor looks up four views by
 * ID in the row view and stores them in the holder's fields, and unbind later sets those fields
 * back to null. Unbind works once, because it drops its target and throws on a second call.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreMyTicketsEventsRecyclerViewAdapter$MoreMyTicketsEventViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets this to null, which marks the bindings as cleared.
   */
  private MoreMyTicketsEventsRecyclerViewAdapter.MoreMyTicketsEventViewHolder target;

  @UiThread
  public MoreMyTicketsEventsRecyclerViewAdapter$MoreMyTicketsEventViewHolder_ViewBinding(MoreMyTicketsEventsRecyclerViewAdapter.MoreMyTicketsEventViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing ID or a view of another type throws rather than
    // leaving the field null.
    target.iv_event_icon = Utils.findRequiredViewAsType(source, R.id.iv_event_icon, "field 'iv_event_icon'", ImageView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", SourceSansTextView.class);
    target.tv_event_date = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'tv_event_date'", SourceSansTextView.class);
    target.tv_ticket_count = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tv_ticket_count'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsEventsRecyclerViewAdapter.MoreMyTicketsEventViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_event_icon = null;
    target.tv_event_title = null;
    target.tv_event_date = null;
    target.tv_ticket_count = null;
  }
}

/*
 * Assigns the eight views of the transfer detail layout (title, from, to, transfer time, event
 * name, ticket row container, time label and ticket count) to the fragment's fields by id. Each
 * lookup goes through findRequiredViewAsType, which fails with a message naming the field when the
 * id is missing or the view is not of the declared type. unbind takes the stored target, rejects a
 * second call with IllegalStateException, clears the reference and then nulls all eight fields.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class MoreMyTicketsHistoryTransferredFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsHistoryTransferredFragment target;

  @UiThread
  public MoreMyTicketsHistoryTransferredFragment_ViewBinding(
      MoreMyTicketsHistoryTransferredFragment target, View source) {
    this.target = target;

    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", SourceSansTextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", SourceSansTextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", SourceSansTextView.class);
    target.tv_transferred_time = Utils.findRequiredViewAsType(source, R.id.tv_transferred_time, "field 'tv_transferred_time'", SourceSansTextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
    target.ll_tickets = Utils.findRequiredViewAsType(source, R.id.ll_tickets, "field 'll_tickets'", LinearLayout.class);
    target.tv_transferred_time_title = Utils.findRequiredViewAsType(source, R.id.tv_transferred_time_title, "field 'tv_transferred_time_title'", SourceSansTextView.class);
    target.tv_ticket_count = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tv_ticket_count'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsHistoryTransferredFragment target = this.target;
    // The null check on the stored target is what detects a repeated unbind, since the first call
    // sets it to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail_title = null;
    target.tv_from = null;
    target.tv_to = null;
    target.tv_transferred_time = null;
    target.tv_event_name = null;
    target.ll_tickets = null;
    target.tv_transferred_time_title = null;
    target.tv_ticket_count = null;
  }
}

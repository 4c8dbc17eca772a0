/*
 * Binds the eight display fields of MoreMyTicketsHistoryTransferredFragment from its layout and
 * clears them on unbind.
 */
package com.evrarix.ui.main.features.more.ticket.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.text.CustomTextView;

public class MoreMyTicketsHistoryTransferredFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsHistoryTransferredFragment target;

  @UiThread
  public MoreMyTicketsHistoryTransferredFragment_ViewBinding(
      MoreMyTicketsHistoryTransferredFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, so the layout must
    // contain all eight views with these types, including tv_ticket_count.
    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", CustomTextView.class);
    target.tv_from = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tv_from'", CustomTextView.class);
    target.tv_to = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tv_to'", CustomTextView.class);
    target.tv_transferred_time = Utils.findRequiredViewAsType(source, R.id.tv_transferred_time, "field 'tv_transferred_time'", CustomTextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", CustomTextView.class);
    target.ll_tickets = Utils.findRequiredViewAsType(source, R.id.ll_tickets, "field 'll_tickets'", LinearLayout.class);
    target.tv_transferred_time_title = Utils.findRequiredViewAsType(source, R.id.tv_transferred_time_title, "field 'tv_transferred_time_title'", CustomTextView.class);
    target.tv_ticket_count = Utils.findRequiredViewAsType(source, R.id.tv_ticket_count, "field 'tv_ticket_count'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsHistoryTransferredFragment target = this.target;
    // Calling unbind a second time throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled once the fragment's view is destroyed, so the fragment stops holding
    // that view hierarchy; any use of these fields after unbind sees null.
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

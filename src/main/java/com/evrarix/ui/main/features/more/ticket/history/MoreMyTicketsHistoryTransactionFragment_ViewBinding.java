/*
 * Binds the five display fields of MoreMyTicketsHistoryTransactionFragment from its layout and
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

public class MoreMyTicketsHistoryTransactionFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsHistoryTransactionFragment target;

  @UiThread
  public MoreMyTicketsHistoryTransactionFragment_ViewBinding(
      MoreMyTicketsHistoryTransactionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class, so the layout must
    // provide all five ids with these types; binding runs before any ticket rows are added, so
    // tv_total resolves to the layout's own total view, not a row's.
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", CustomTextView.class);
    target.tv_transaction_time = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'tv_transaction_time'", CustomTextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", CustomTextView.class);
    target.ll_tickets = Utils.findRequiredViewAsType(source, R.id.ll_tickets, "field 'll_tickets'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsHistoryTransactionFragment target = this.target;
    // Unbinding twice throws here, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then each field is set to null, so neither this binding nor the
    // fragment holds these views afterwards.
    this.target = null;

    target.tv_order_number = null;
    target.tv_transaction_time = null;
    target.tv_event_name = null;
    target.ll_tickets = null;
    target.tv_total = null;
  }
}

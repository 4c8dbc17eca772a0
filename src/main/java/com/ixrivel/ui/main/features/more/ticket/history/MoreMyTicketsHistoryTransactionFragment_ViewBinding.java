/*
 * Binds the five transaction detail views (order number, transaction time, event name, ticket row
 * container and total) to the fragment's fields by id; each lookup requires the view to exist with
 * the declared type. The fragment keeps this object as its Unbinder and calls unbind in
 * onDestroyView. unbind releases the views by nulling every field and the target reference, and a
 * second call throws IllegalStateException because the target is then null.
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

public class MoreMyTicketsHistoryTransactionFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsHistoryTransactionFragment target;

  @UiThread
  public MoreMyTicketsHistoryTransactionFragment_ViewBinding(
      MoreMyTicketsHistoryTransactionFragment target, View source) {
    this.target = target;

    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", SourceSansTextView.class);
    target.tv_transaction_time = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'tv_transaction_time'", SourceSansTextView.class);
    target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", SourceSansTextView.class);
    target.ll_tickets = Utils.findRequiredViewAsType(source, R.id.ll_tickets, "field 'll_tickets'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsHistoryTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_number = null;
    target.tv_transaction_time = null;
    target.tv_event_name = null;
    target.ll_tickets = null;
    target.tv_total = null;
  }
}

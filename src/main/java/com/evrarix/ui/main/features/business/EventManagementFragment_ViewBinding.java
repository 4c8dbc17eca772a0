/*
 * Wires EventManagementFragment's layout to the fragment. The constructor finds each view by id in
 * the inflated source view and stores the ones the fragment keeps as fields. Taps on nine frame
 * layouts all go to the fragment's single onBindClick handler. unbind reverses this: it nulls the
 * fragment's view fields, removes every click listener, and may run only once per binding. The
 * fragment must not use the bound fields after unbind.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class EventManagementFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the binding has already been released.
   */
  private EventManagementFragment target;

  /**
   * Each fl...View field keeps the clickable view only so that unbind can detach its listener; the
   * fragment itself holds just fl_bottom and fl_ticket_sold.
   */
  private View flBottomView;

  private View flTicketSoldView;

  private View flReturnTicketView;

  private View flCheckTicketView;

  private View flUncheckTicketView;

  private View flEventIncomeView;

  private View flSeeMessageView;

  private View flJoinSettingView;

  private View flBackDealView;

  /**
   * Runs on the UI thread with the root view the fragment inflated. An id missing from that
   * layout, or a view of the wrong class, makes the required-view lookups throw, so the layout and
   * these ids must change together.
   */
  @UiThread
  public EventManagementFragment_ViewBinding(final EventManagementFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so that one found instance gets the field
    // cast, the saved reference and the listener.
    View view;
    // The five ll_show views are only stored on the fragment, with no listener attached.
    target.ll_show_1 = Utils.findRequiredViewAsType(source, R.id.ll_show_1, "field 'll_show_1'", LinearLayout.class);
    target.ll_show_2 = Utils.findRequiredViewAsType(source, R.id.ll_show_2, "field 'll_show_2'", LinearLayout.class);
    target.ll_show_3 = Utils.findRequiredViewAsType(source, R.id.ll_show_3, "field 'll_show_3'", LinearLayout.class);
    target.ll_show_4 = Utils.findRequiredViewAsType(source, R.id.ll_show_4, "field 'll_show_4'", LinearLayout.class);
    target.ll_show_5 = Utils.findRequiredViewAsType(source, R.id.ll_show_5, "field 'll_show_5'", LinearLayout.class);
    // fl_bottom is both a field and a click target, so it is found untyped first, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.fl_bottom, "field 'fl_bottom' and method 'onBindClick'");
    target.fl_bottom = Utils.castView(view, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
    flBottomView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a double tap does not call onBindClick twice. The tapped view is passed on so that the one
    // handler can tell the frames apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // Plain display views, stored on the fragment for it to fill, with no listener.
    target.tv_refund_message = Utils.findRequiredViewAsType(source, R.id.tv_refund_message, "field 'tv_refund_message'", TextView.class);
    target.iv_posters = Utils.findRequiredViewAsType(source, R.id.iv_posters, "field 'iv_posters'", ImageView.class);
    target.tv_selled_nums = Utils.findRequiredViewAsType(source, R.id.tv_selled_nums, "field 'tv_selled_nums'", TextView.class);
    target.tv_refund_nums = Utils.findRequiredViewAsType(source, R.id.tv_refund_nums, "field 'tv_refund_nums'", TextView.class);
    target.tv_used_nums = Utils.findRequiredViewAsType(source, R.id.tv_used_nums, "field 'tv_used_nums'", TextView.class);
    target.tv_no_used_nums = Utils.findRequiredViewAsType(source, R.id.tv_no_used_nums, "field 'tv_no_used_nums'", TextView.class);
    target.tv_event_title = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'tv_event_title'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_join_num = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tv_join_num'", TextView.class);
    target.tv_num_total = Utils.findRequiredViewAsType(source, R.id.tv_num_total, "field 'tv_num_total'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_ticket_sold, "field 'fl_ticket_sold' and method 'onBindClick'");
    target.fl_ticket_sold = Utils.castView(view, R.id.fl_ticket_sold, "field 'fl_ticket_sold'", FrameLayout.class);
    flTicketSoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    // From here on the frames are click targets only. The fragment has no field for them, and the
    // view is kept just so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.fl_return_ticket, "method 'onBindClick'");
    flReturnTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_check_ticket, "method 'onBindClick'");
    flCheckTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_uncheck_ticket, "method 'onBindClick'");
    flUncheckTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_event_income, "method 'onBindClick'");
    flEventIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_see_message, "method 'onBindClick'");
    flSeeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_join_setting, "method 'onBindClick'");
    flJoinSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_back_deal, "method 'onBindClick'");
    flBackDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  /**
   * Clears the fragment's view references so the old view hierarchy can be released, then detaches
   * every listener. A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of the method use it,
    // while any later call sees the binding as cleared.
    EventManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_show_1 = null;
    target.ll_show_2 = null;
    target.ll_show_3 = null;
    target.ll_show_4 = null;
    target.ll_show_5 = null;
    target.fl_bottom = null;
    target.tv_refund_message = null;
    target.iv_posters = null;
    target.tv_selled_nums = null;
    target.tv_refund_nums = null;
    target.tv_used_nums = null;
    target.tv_no_used_nums = null;
    target.tv_event_title = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_join_num = null;
    target.tv_num_total = null;
    target.tv_status = null;
    target.tv_amount = null;
    target.fl_ticket_sold = null;

    // Removing the listeners also drops the anonymous classes' hold on the fragment, which each
    // one captured through the final target parameter.
    flBottomView.setOnClickListener(null);
    flBottomView = null;
    flTicketSoldView.setOnClickListener(null);
    flTicketSoldView = null;
    flReturnTicketView.setOnClickListener(null);
    flReturnTicketView = null;
    flCheckTicketView.setOnClickListener(null);
    flCheckTicketView = null;
    flUncheckTicketView.setOnClickListener(null);
    flUncheckTicketView = null;
    flEventIncomeView.setOnClickListener(null);
    flEventIncomeView = null;
    flSeeMessageView.setOnClickListener(null);
    flSeeMessageView = null;
    flJoinSettingView.setOnClickListener(null);
    flJoinSettingView = null;
    flBackDealView.setOnClickListener(null);
    flBackDealView = null;
  }
}

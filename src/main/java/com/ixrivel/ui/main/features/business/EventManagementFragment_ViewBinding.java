/*
 * Connects an EventManagementFragment to its inflated layout. The constructor finds each required
 * view in source and stores twenty of them in the fragment's fields. It also gives nine clickable
 * frames a listener that forwards the tapped view to onBindClick. References to those nine frames
 * are kept here so that unbind, after clearing the fragment's fields, can take the listeners off.
 * Construction must happen on the UI thread, and unbind is allowed once per binding.
 */
package com.ixrivel.ui.main.features.business;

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

import com.ixrivel.R;

public class EventManagementFragment_ViewBinding implements Unbinder
{
  /**
   * The fragment whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private EventManagementFragment target;
  /**
   * Kept only so unbind can detach the click listener. Several of these frames, such as
   * fl_return_ticket, have no field in the fragment.
   */
  private View viewFlBottom;
  private View viewFlTicketSold;
  private View viewFlReturnTicket;
  private View viewFlCheckTicket;
  private View viewFlUncheckTicket;
  private View viewFlEventIncome;
  private View viewFlSeeMessage;
  private View viewFlJoinSetting;
  private View viewFlBackDeal;

  @UiThread
  public EventManagementFragment_ViewBinding(final EventManagementFragment target, View source)
  {
    this.target = target;
    // A missing id, or a view of another class, throws IllegalStateException with the quoted
    // description. The fragment's layout must therefore contain every view named here.
    target.ll_show_1 = Utils.findRequiredViewAsType(source, R.id.ll_show_1, "field 'll_show_1'", LinearLayout.class);
    target.ll_show_2 = Utils.findRequiredViewAsType(source, R.id.ll_show_2, "field 'll_show_2'", LinearLayout.class);
    target.ll_show_3 = Utils.findRequiredViewAsType(source, R.id.ll_show_3, "field 'll_show_3'", LinearLayout.class);
    target.ll_show_4 = Utils.findRequiredViewAsType(source, R.id.ll_show_4, "field 'll_show_4'", LinearLayout.class);
    target.ll_show_5 = Utils.findRequiredViewAsType(source, R.id.ll_show_5, "field 'll_show_5'", LinearLayout.class);
    // fl_bottom is both a field and a click target. It is looked up once with findRequiredView and
    // cast for the field, and the same View then gets the listener.
    View view = Utils.findRequiredView(source, R.id.fl_bottom, "field 'fl_bottom' and method 'onBindClick'");
    target.fl_bottom = Utils.castView(view, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
    this.viewFlBottom = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has run the
    // re-enable post from the previous one. The flag it checks is shared by all such listeners, so
    // a fast double tap across two frames opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // The clicked view is passed on so onBindClick can choose its action from the view's id.
        target.onBindClick(clicked);
      }
    });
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
    // fl_ticket_sold goes through the same lookup, cast and listener steps as fl_bottom.
    View localView1 = Utils.findRequiredView(source, R.id.fl_ticket_sold, "field 'fl_ticket_sold' and method 'onBindClick'");
    target.fl_ticket_sold = Utils.castView(localView1, R.id.fl_ticket_sold, "field 'fl_ticket_sold'", FrameLayout.class);
    this.viewFlTicketSold = localView1;
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBindClick(clicked);
      }
    });
    // These frames are click targets only, so the description names just the method and no cast is
    // done.
    View localView2 = Utils.findRequiredView(source, R.id.fl_return_ticket, "method 'onBindClick'");
    this.viewFlReturnTicket = localView2;
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBindClick(clicked);
      }
    });
    View localView3 = Utils.findRequiredView(source, R.id.fl_check_ticket, "method 'onBindClick'");
    this.viewFlCheckTicket = localView3;
    localView3.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBindClick(clicked);
      }
    });
    View localView4 = Utils.findRequiredView(source, R.id.fl_uncheck_ticket, "method 'onBindClick'");
    this.viewFlUncheckTicket = localView4;
    localView4.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBindClick(clicked);
      }
    });
    // Taps on fl_event_income reach onBindClick, which navigates only once the event response has
    // been stored.
    View localView5 = Utils.findRequiredView(source, R.id.fl_event_income, "method 'onBindClick'");
    this.viewFlEventIncome = localView5;
    localView5.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBindClick(clicked);
      }
    });
    View localView6 = Utils.findRequiredView(source, R.id.fl_see_message, "method 'onBindClick'");
    this.viewFlSeeMessage = localView6;
    localView6.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBindClick(clicked);
      }
    });
    View localView7 = Utils.findRequiredView(source, R.id.fl_join_setting, "method 'onBindClick'");
    this.viewFlJoinSetting = localView7;
    localView7.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBindClick(clicked);
      }
    });
    View localView8 = Utils.findRequiredView(source, R.id.fl_back_deal, "method 'onBindClick'");
    this.viewFlBackDeal = localView8;
    localView8.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    // target is copied to a local before the field is nulled. The rest of unbind can then clear
    // the fragment's views while the binding already counts as cleared.
    EventManagementFragment target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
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
    // Removing each listener drops the anonymous object that captures the fragment, and nulling
    // the field drops this binding's own reference to the view.
    this.viewFlBottom.setOnClickListener(null);
    this.viewFlBottom = null;
    this.viewFlTicketSold.setOnClickListener(null);
    this.viewFlTicketSold = null;
    this.viewFlReturnTicket.setOnClickListener(null);
    this.viewFlReturnTicket = null;
    this.viewFlCheckTicket.setOnClickListener(null);
    this.viewFlCheckTicket = null;
    this.viewFlUncheckTicket.setOnClickListener(null);
    this.viewFlUncheckTicket = null;
    this.viewFlEventIncome.setOnClickListener(null);
    this.viewFlEventIncome = null;
    this.viewFlSeeMessage.setOnClickListener(null);
    this.viewFlSeeMessage = null;
    this.viewFlJoinSetting.setOnClickListener(null);
    this.viewFlJoinSetting = null;
    this.viewFlBackDeal.setOnClickListener(null);
    this.viewFlBackDeal = null;
  }
}

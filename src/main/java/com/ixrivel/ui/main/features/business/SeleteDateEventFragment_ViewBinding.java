/*
 * Connects SeleteDateEventFragment's view fields to views in an inflated layout. The constructor
 * resolves each id inside source and writes the view into the field of the same name: two
 * RecyclerViews, a CalendarView, TextViews, ImageViews, LinearLayouts and a RelativeLayout. unbind
 * writes null back into every field the constructor set. The fragment must therefore declare
 * accessible fields of exactly these names and types. An instance serves one bind/unbind cycle and
 * refuses a second unbind.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.calendarview.CalendarView;
import com.ixrivel.R;

public class SeleteDateEventFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. A null value marks the binding as already cleared.
   */
  private SeleteDateEventFragment target;

  /**
   * Must run on the main thread. Each lookup happens once, at bind time, so the fragment's later
   * use of these fields costs no further searches.
   */
  @UiThread
  public SeleteDateEventFragment_ViewBinding(SeleteDateEventFragment target, View source) {
    this.target = target;

    // Every lookup throws when its id is absent from source or the view has another class. A
    // layout missing any of these ids fails here instead of later, and the quoted field name is
    // put into the error message.
    target.rv_evens = Utils.findRequiredViewAsType(source, R.id.rv_evens, "field 'rv_evens'", RecyclerView.class);
    target.rv_booking_info = Utils.findRequiredViewAsType(source, R.id.rv_booking_info, "field 'rv_booking_info'", RecyclerView.class);
    // The calendar view comes from the com.evrarix.calendarview library; the layout's view with
    // this id must be that class or a subclass.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_month_day = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tv_month_day'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    target.tv_booking_info = Utils.findRequiredViewAsType(source, R.id.tv_booking_info, "field 'tv_booking_info'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // The three content views are bound separately, each to its own id.
    target.tv_agress_content_1 = Utils.findRequiredViewAsType(source, R.id.tv_agress_content_1, "field 'tv_agress_content_1'", TextView.class);
    target.tv_agress_content_2 = Utils.findRequiredViewAsType(source, R.id.tv_agress_content_2, "field 'tv_agress_content_2'", TextView.class);
    target.tv_agress_content_3 = Utils.findRequiredViewAsType(source, R.id.tv_agress_content_3, "field 'tv_agress_content_3'", TextView.class);
    target.tv_agress_title = Utils.findRequiredViewAsType(source, R.id.tv_agress_title, "field 'tv_agress_title'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_back_tik = Utils.findRequiredViewAsType(source, R.id.tv_back_tik, "field 'tv_back_tik'", TextView.class);
    target.tv_accept_1 = Utils.findRequiredViewAsType(source, R.id.tv_accept_1, "field 'tv_accept_1'", TextView.class);
    target.tv_see_accept = Utils.findRequiredViewAsType(source, R.id.tv_see_accept, "field 'tv_see_accept'", TextView.class);
    target.tv_see_accept_all = Utils.findRequiredViewAsType(source, R.id.tv_see_accept_all, "field 'tv_see_accept_all'", TextView.class);
    target.tv_evens = Utils.findRequiredViewAsType(source, R.id.tv_evens, "field 'tv_evens'", TextView.class);
    // Month navigation uses two ImageViews, bound like the text views.
    target.last_month_iv = Utils.findRequiredViewAsType(source, R.id.last_month_iv, "field 'last_month_iv'", ImageView.class);
    target.next_month_iv = Utils.findRequiredViewAsType(source, R.id.next_month_iv, "field 'next_month_iv'", ImageView.class);
    target.ll_show_moth = Utils.findRequiredViewAsType(source, R.id.ll_show_moth, "field 'll_show_moth'", LinearLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_min = Utils.findRequiredViewAsType(source, R.id.ll_min, "field 'll_min'", LinearLayout.class);
    target.ll_accept = Utils.findRequiredViewAsType(source, R.id.ll_accept, "field 'll_accept'", LinearLayout.class);
    target.ll_accept_all = Utils.findRequiredViewAsType(source, R.id.ll_accept_all, "field 'll_accept_all'", LinearLayout.class);
    target.iv_accept = Utils.findRequiredViewAsType(source, R.id.iv_accept, "field 'iv_accept'", ImageView.class);
    target.iv_accept_all = Utils.findRequiredViewAsType(source, R.id.iv_accept_all, "field 'iv_accept_all'", ImageView.class);
    // This is the only RelativeLayout bound here; changing its class in the layout requires
    // changing the type here and in the fragment.
    target.rl_evens = Utils.findRequiredViewAsType(source, R.id.rl_evens, "field 'rl_evens'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local variable and the stored reference cleared first. A
    // repeated call therefore hits the exception instead of nulling the fields again.
    SeleteDateEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 34 fields, in the same order, that the constructor set. A field added to one
    // list must also be added to the other. After this, fragment code reading any of these views
    // gets null.
    target.rv_evens = null;
    target.rv_booking_info = null;
    target.calendarView = null;
    target.tv_price = null;
    target.tv_month_day = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_name = null;
    target.tv_price_total = null;
    target.tv_reduce = null;
    target.tv_booking_info = null;
    target.tv_num = null;
    target.tv_agress_content_1 = null;
    target.tv_agress_content_2 = null;
    target.tv_agress_content_3 = null;
    target.tv_agress_title = null;
    target.tv_next = null;
    target.tv_add = null;
    target.tv_total = null;
    target.tv_back_tik = null;
    target.tv_accept_1 = null;
    target.tv_see_accept = null;
    target.tv_see_accept_all = null;
    target.tv_evens = null;
    target.last_month_iv = null;
    target.next_month_iv = null;
    target.ll_show_moth = null;
    target.ll_content = null;
    target.ll_min = null;
    target.ll_accept = null;
    target.ll_accept_all = null;
    target.iv_accept = null;
    target.iv_accept_all = null;
    target.rl_evens = null;
  }
}

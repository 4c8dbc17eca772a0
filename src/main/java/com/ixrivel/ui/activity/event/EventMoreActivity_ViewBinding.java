/*
 * Fills the eleven view fields of an EventMoreActivity by id from an inflated root, and clears
 * them again in unbind, which may be called only once.
 */
package com.ixrivel.ui.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

/**
 * Unlike the detail screen binding, it sets no click listeners, so no views are kept here.
 */
public class EventMoreActivity_ViewBinding implements Unbinder {
  private EventMoreActivity target;

  /**
   * Runs on the UI thread. source must contain every id below, since each lookup throws when its
   * view is missing or has another type.
   */
  @UiThread
  public EventMoreActivity_ViewBinding(EventMoreActivity target, View source) {
    this.target = target;

    target.rev_order_tab = Utils.findRequiredViewAsType(source, R.id.rev_order_tab, "field 'rev_order_tab'", RecyclerView.class);
    target.rev_order = Utils.findRequiredViewAsType(source, R.id.rev_order, "field 'rev_order'", RecyclerView.class);
    target.rev_order_new = Utils.findRequiredViewAsType(source, R.id.rev_order_new, "field 'rev_order_new'", RecyclerView.class);
    target.rv_order_item = Utils.findRequiredViewAsType(source, R.id.rv_order_item, "field 'rv_order_item'", RecyclerView.class);
    target.ll_order_item = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'll_order_item'", LinearLayout.class);
    target.ll_event_hotel = Utils.findRequiredViewAsType(source, R.id.ll_event_hotel, "field 'll_event_hotel'", LinearLayout.class);
    target.ll_ticket1 = Utils.findRequiredViewAsType(source, R.id.ll_ticket1, "field 'll_ticket1'", LinearLayout.class);
    // v_d_2 and view_list_divider3 are plain View fields, so no type check is needed.
    target.v_d_2 = Utils.findRequiredView(source, R.id.v_d_2, "field 'v_d_2'");
    target.view_list_divider3 = Utils.findRequiredView(source, R.id.view_list_divider3, "field 'view_list_divider3'");
    target.tv_event_hotel_car = Utils.findRequiredViewAsType(source, R.id.tv_event_hotel_car, "field 'tv_event_hotel_car'", TextView.class);
    target.tv_event_hotel = Utils.findRequiredViewAsType(source, R.id.tv_event_hotel, "field 'tv_event_hotel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so setupTickets must not run again.
    target.rev_order_tab = null;
    target.rev_order = null;
    target.rev_order_new = null;
    target.rv_order_item = null;
    target.ll_order_item = null;
    target.ll_event_hotel = null;
    target.ll_ticket1 = null;
    target.v_d_2 = null;
    target.view_list_divider3 = null;
    target.tv_event_hotel_car = null;
    target.tv_event_hotel = null;
  }
}

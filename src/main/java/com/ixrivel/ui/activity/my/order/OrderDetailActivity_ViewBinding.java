/*
 * Butter Knife binding that fills OrderDetailActivity's view fields from its layout and clears
 * them again. The constructor looks up each id under the given root view and casts it to the
 * field's type. unbind nulls exactly the same fields and rejects a second call. The assignments in
 * the constructor and the nulling in unbind must stay one-for-one: a field added to only one of
 * them is either never filled or never released.
 */
package com.ixrivel.ui.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes it the marker that bindings were already cleared.
   */
  private OrderDetailActivity target;

  /**
   * Must run on the UI thread; each lookup is required, so a missing id or a view of the wrong
   * class throws IllegalStateException and leaves the fields after it unassigned.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The quoted string is only the description used in the exception message when this lookup
    // fails.
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.tv_ticket_head = Utils.findRequiredViewAsType(source, R.id.tv_ticket_head, "field 'tv_ticket_head'", TextView.class);
    target.tv_status_name = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tv_status_name'", TextView.class);
    // Single-car fields are bound unconditionally, so the layout must contain these ids even for
    // orders without such an item.
    target.tv_single_car_price = Utils.findRequiredViewAsType(source, R.id.tv_single_car_price, "field 'tv_single_car_price'", TextView.class);
    target.tv_single_car_time = Utils.findRequiredViewAsType(source, R.id.tv_single_car_time, "field 'tv_single_car_time'", TextView.class);
    target.tv_single_car_on = Utils.findRequiredViewAsType(source, R.id.tv_single_car_on, "field 'tv_single_car_on'", TextView.class);
    target.tv_single_car_under = Utils.findRequiredViewAsType(source, R.id.tv_single_car_under, "field 'tv_single_car_under'", TextView.class);
    target.tv_single_car_type = Utils.findRequiredViewAsType(source, R.id.tv_single_car_type, "field 'tv_single_car_type'", TextView.class);
    target.tv_single_car_remarks = Utils.findRequiredViewAsType(source, R.id.tv_single_car_remarks, "field 'tv_single_car_remarks'", TextView.class);
    // Hotel fields are required like the rest; the layout cannot omit them.
    target.tv_hotel_title = Utils.findRequiredViewAsType(source, R.id.tv_hotel_title, "field 'tv_hotel_title'", TextView.class);
    target.tv_hotel_price = Utils.findRequiredViewAsType(source, R.id.tv_hotel_price, "field 'tv_hotel_price'", TextView.class);
    target.tv_hotel_type = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tv_hotel_type'", TextView.class);
    target.tv_hotel_in = Utils.findRequiredViewAsType(source, R.id.tv_hotel_in, "field 'tv_hotel_in'", TextView.class);
    target.tv_hotel_out = Utils.findRequiredViewAsType(source, R.id.tv_hotel_out, "field 'tv_hotel_out'", TextView.class);
    // Ticket fields, including the certificate text and its remarks.
    target.tv_ticket_title = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'tv_ticket_title'", TextView.class);
    target.tv_ticket_price = Utils.findRequiredViewAsType(source, R.id.tv_ticket_price, "field 'tv_ticket_price'", TextView.class);
    target.tv_ticket_time = Utils.findRequiredViewAsType(source, R.id.tv_ticket_time, "field 'tv_ticket_time'", TextView.class);
    target.tv_ticket_address = Utils.findRequiredViewAsType(source, R.id.tv_ticket_address, "field 'tv_ticket_address'", TextView.class);
    target.tv_ticket_certificate = Utils.findRequiredViewAsType(source, R.id.tv_ticket_certificate, "field 'tv_ticket_certificate'", TextView.class);
    target.tv_ticket_certificate_remarks = Utils.findRequiredViewAsType(source, R.id.tv_ticket_certificate_remarks, "field 'tv_ticket_certificate_remarks'", TextView.class);
    // Car fields; tv_car_star and tv_car_end are bound under their ids exactly as spelled.
    target.tv_car_title = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tv_car_title'", TextView.class);
    target.tv_car_price = Utils.findRequiredViewAsType(source, R.id.tv_car_price, "field 'tv_car_price'", TextView.class);
    target.tv_car_star = Utils.findRequiredViewAsType(source, R.id.tv_car_star, "field 'tv_car_star'", TextView.class);
    target.tv_car_end = Utils.findRequiredViewAsType(source, R.id.tv_car_end, "field 'tv_car_end'", TextView.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_car_remarks = Utils.findRequiredViewAsType(source, R.id.tv_car_remarks, "field 'tv_car_remarks'", TextView.class);
    // Contact and traveller-list fields; the two LinearLayouts here are found with the
    // LinearLayout class, so changing their layout type needs a matching change here.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_email = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tv_user_email'", TextView.class);
    target.tv_user_name_list = Utils.findRequiredViewAsType(source, R.id.tv_user_name_list, "field 'tv_user_name_list'", TextView.class);
    target.tv_usernames = Utils.findRequiredViewAsType(source, R.id.tv_usernames, "field 'tv_usernames'", TextView.class);
    target.ll_username_list = Utils.findRequiredViewAsType(source, R.id.ll_username_list, "field 'll_username_list'", LinearLayout.class);
    target.ll_car_remarks = Utils.findRequiredViewAsType(source, R.id.ll_car_remarks, "field 'll_car_remarks'", LinearLayout.class);
    // Order number, creation time and total.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tv_order_create_time'", TextView.class);
    target.tv_order_total = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tv_order_total'", TextView.class);
    target.tv_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
    target.tv_wifi_price = Utils.findRequiredViewAsType(source, R.id.tv_wifi_price, "field 'tv_wifi_price'", TextView.class);
    // Section containers are bound as LinearLayout, so each id must stay that view type in the
    // layout.
    target.ll_ticket = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'll_ticket'", LinearLayout.class);
    target.ll_hotel = Utils.findRequiredViewAsType(source, R.id.ll_hotel, "field 'll_hotel'", LinearLayout.class);
    target.ll_car = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'll_car'", LinearLayout.class);
    target.ll_wifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'll_wifi'", LinearLayout.class);
    // The last block; ll_mobile is the final lookup, so a failure earlier in the list leaves it
    // null.
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.ll_car_simple = Utils.findRequiredViewAsType(source, R.id.ll_car_simple, "field 'll_car_simple'", LinearLayout.class);
    target.tv_hot_des = Utils.findRequiredViewAsType(source, R.id.tv_hot_des, "field 'tv_hot_des'", TextView.class);
    target.tv_single_car_port = Utils.findRequiredViewAsType(source, R.id.tv_single_car_port, "field 'tv_single_car_port'", TextView.class);
    target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the view fields
    // are released.
    OrderDetailActivity target = this.target;
    // A second unbind, or one after a failed constructor that never set target, is reported rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to views that belong to the released layout.
    target.rv_hot = null;
    target.tv_ticket_head = null;
    target.tv_status_name = null;
    target.tv_single_car_price = null;
    target.tv_single_car_time = null;
    target.tv_single_car_on = null;
    target.tv_single_car_under = null;
    target.tv_single_car_type = null;
    target.tv_single_car_remarks = null;
    target.tv_hotel_title = null;
    target.tv_hotel_price = null;
    target.tv_hotel_type = null;
    target.tv_hotel_in = null;
    target.tv_hotel_out = null;
    target.tv_ticket_title = null;
    target.tv_ticket_price = null;
    target.tv_ticket_time = null;
    target.tv_ticket_address = null;
    target.tv_ticket_certificate = null;
    target.tv_ticket_certificate_remarks = null;
    target.tv_car_title = null;
    target.tv_car_price = null;
    target.tv_car_star = null;
    target.tv_car_end = null;
    target.tv_car_type = null;
    target.tv_car_remarks = null;
    target.tv_user_name = null;
    target.tv_user_phone = null;
    target.tv_user_email = null;
    target.tv_user_name_list = null;
    target.tv_usernames = null;
    target.ll_username_list = null;
    target.ll_car_remarks = null;
    target.tv_order_no = null;
    target.tv_order_create_time = null;
    target.tv_order_total = null;
    target.tv_wifi_name = null;
    target.tv_wifi_price = null;
    target.ll_ticket = null;
    target.ll_hotel = null;
    target.ll_car = null;
    target.ll_wifi = null;
    target.tv_all_price = null;
    target.ll_car_simple = null;
    target.tv_hot_des = null;
    target.tv_single_car_port = null;
    target.ll_mobile = null;
  }
}

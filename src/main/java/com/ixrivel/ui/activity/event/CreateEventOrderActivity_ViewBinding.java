/*
 * Binds the create-event-order screen's views into the activity's fields and sends clicks on three
 * payment rows to the activity's onBindClick. The constructor looks up each view in the given
 * source view, casts it to its field type and stores it on the target. The three clickable rows
 * are also kept in this binding's own fields so that unbind can later detach their listeners.
 * unbind must run only once, after the constructor. It nulls every field it set and then clears
 * the three listeners.
 */
package com.ixrivel.ui.activity.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;

public class CreateEventOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the bindings as cleared.
   */
  private CreateEventOrderActivity target;

  /**
   * Kept only so unbind can remove the click listener from the ll_wechar_pay row, which has no
   * field on the activity.
   */
  private View wecharPayView;

  /**
   * Kept only so unbind can remove the click listener from the ll_ali_pay row, which has no field
   * on the activity.
   */
  private View aliPayView;

  /**
   * The same view as target.ll_paypal_pay, kept here so its listener can still be removed after
   * unbind has nulled the activity's field.
   */
  private View paypalPayView;

  /**
   * Must run on the main thread, after the target's layout has been inflated into source, because
   * every lookup searches source's view hierarchy.
   */
  @UiThread
  public CreateEventOrderActivity_ViewBinding(CreateEventOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming the field, if the id is missing from source or
    // the view has another class. A layout edit that drops or retypes any of these ids therefore
    // fails here at bind time instead of later.
    target.view_topbar = findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_evens = findRequiredViewAsType(source, R.id.rv_evens, "field 'rv_evens'", RecyclerView.class);
    target.rv_booking_info = findRequiredViewAsType(source, R.id.rv_booking_info, "field 'rv_booking_info'", RecyclerView.class);
    target.rv_hotel_list = findRequiredViewAsType(source, R.id.rv_hotel_list, "field 'rv_hotel_list'", RecyclerView.class);
    target.rv_car_list = findRequiredViewAsType(source, R.id.rv_car_list, "field 'rv_car_list'", RecyclerView.class);
    target.tv_price_total = findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
    target.tv_wifi = findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.tv_booking_info = findRequiredViewAsType(source, R.id.tv_booking_info, "field 'tv_booking_info'", TextView.class);
    target.tv_agress_content_1 = findRequiredViewAsType(source, R.id.tv_agress_content_1, "field 'tv_agress_content_1'", TextView.class);
    target.tv_agress_content_2 = findRequiredViewAsType(source, R.id.tv_agress_content_2, "field 'tv_agress_content_2'", TextView.class);
    target.tv_agress_content_3 = findRequiredViewAsType(source, R.id.tv_agress_content_3, "field 'tv_agress_content_3'", TextView.class);
    target.tv_agress_title = findRequiredViewAsType(source, R.id.tv_agress_title, "field 'tv_agress_title'", TextView.class);
    target.tv_remark_edt = findRequiredViewAsType(source, R.id.tv_remark_edt, "field 'tv_remark_edt'", TextView.class);
    target.tv_next = findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_total = findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_accept_1 = findRequiredViewAsType(source, R.id.tv_accept_1, "field 'tv_accept_1'", TextView.class);
    target.tv_see_accept = findRequiredViewAsType(source, R.id.tv_see_accept, "field 'tv_see_accept'", TextView.class);
    target.tv_order_name = findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
    target.tv_start_date = findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_option = findRequiredViewAsType(source, R.id.tv_option, "field 'tv_option'", TextView.class);
    target.tv_date1 = findRequiredViewAsType(source, R.id.tv_date1, "field 'tv_date1'", TextView.class);
    target.tv_date2 = findRequiredViewAsType(source, R.id.tv_date2, "field 'tv_date2'", TextView.class);
    target.tv_total_price = findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_see_accept_all = findRequiredViewAsType(source, R.id.tv_see_accept_all, "field 'tv_see_accept_all'", TextView.class);
    target.tv_evens = findRequiredViewAsType(source, R.id.tv_evens, "field 'tv_evens'", TextView.class);
    target.tv_name_num = findRequiredViewAsType(source, R.id.tv_name_num, "field 'tv_name_num'", TextView.class);
    target.tv_remark_edt_3car = findRequiredViewAsType(source, R.id.tv_remark_edt_3car, "field 'tv_remark_edt_3car'", TextView.class);
    target.ll_min = findRequiredViewAsType(source, R.id.ll_min, "field 'll_min'", LinearLayout.class);
    target.ll_accept = findRequiredViewAsType(source, R.id.ll_accept, "field 'll_accept'", LinearLayout.class);
    target.ll_accept_all = findRequiredViewAsType(source, R.id.ll_accept_all, "field 'll_accept_all'", LinearLayout.class);
    target.iv_accept = findRequiredViewAsType(source, R.id.iv_accept, "field 'iv_accept'", ImageView.class);
    // v_car and v_pay are bound as plain View with no cast, so any widget type can back these ids.
    target.v_car = findRequiredView(source, R.id.v_car, "field 'v_car'");
    target.v_pay = findRequiredView(source, R.id.v_pay, "field 'v_pay'");
    target.iv_accept_all = findRequiredViewAsType(source, R.id.iv_accept_all, "field 'iv_accept_all'", ImageView.class);
    target.rl_evens = findRequiredViewAsType(source, R.id.rl_evens, "field 'rl_evens'", RelativeLayout.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both uses of this id.
    view = findRequiredView(source, R.id.ll_paypal_pay, "field 'll_paypal_pay' and method 'onBindClick'");
    // castView checks that the already-found view is a LinearLayout before it is assigned.
    target.ll_paypal_pay = castView(view, R.id.ll_paypal_pay, "field 'll_paypal_pay'", LinearLayout.class);
    paypalPayView = view;
    // ButterKnife's debouncing listener drops any further clicks until a posted re-enable runs on
    // the main looper, so a quick double tap on a payment row calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All three payment rows share onBindClick and pass the clicked row, so the activity must
        // tell them apart by the view's id.
        target.onBindClick(view);
      }
    });
    target.iv_wechar_icon = findRequiredViewAsType(source, R.id.iv_wechar_icon, "field 'iv_wechar_icon'", ImageView.class);
    target.iv_ali_icon = findRequiredViewAsType(source, R.id.iv_ali_icon, "field 'iv_ali_icon'", ImageView.class);
    target.ll_car_show = findRequiredViewAsType(source, R.id.ll_car_show, "field 'll_car_show'", LinearLayout.class);
    target.iv_paypal_icon = findRequiredViewAsType(source, R.id.iv_paypal_icon, "field 'iv_paypal_icon'", ImageView.class);
    target.ll_user_name_list = findRequiredViewAsType(source, R.id.ll_user_name_list, "field 'll_user_name_list'", LinearLayout.class);
    target.rv_user_name_list = findRequiredViewAsType(source, R.id.rv_user_name_list, "field 'rv_user_name_list'", RecyclerView.class);
    // This row is looked up only for its click handler; no activity field receives it.
    view = findRequiredView(source, R.id.ll_wechar_pay, "method 'onBindClick'");
    wecharPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
    view = findRequiredView(source, R.id.ll_ali_pay, "method 'onBindClick'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBindClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before any other work means a second unbind call
    // fails this check and throws.
    CreateEventOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds its view tree, so activity code that
    // runs after unbind must not touch these fields.
    target.view_topbar = null;
    target.rv_evens = null;
    target.rv_booking_info = null;
    target.rv_hotel_list = null;
    target.rv_car_list = null;
    target.tv_price_total = null;
    target.tv_wifi = null;
    target.tv_booking_info = null;
    target.tv_agress_content_1 = null;
    target.tv_agress_content_2 = null;
    target.tv_agress_content_3 = null;
    target.tv_agress_title = null;
    target.tv_remark_edt = null;
    target.tv_next = null;
    target.tv_total = null;
    target.tv_accept_1 = null;
    target.tv_see_accept = null;
    target.tv_order_name = null;
    target.tv_start_date = null;
    target.tv_option = null;
    target.tv_date1 = null;
    target.tv_date2 = null;
    target.tv_total_price = null;
    target.tv_see_accept_all = null;
    target.tv_evens = null;
    target.tv_name_num = null;
    target.tv_remark_edt_3car = null;
    target.ll_min = null;
    target.ll_accept = null;
    target.ll_accept_all = null;
    target.iv_accept = null;
    target.v_car = null;
    target.v_pay = null;
    target.iv_accept_all = null;
    target.rl_evens = null;
    target.ll_paypal_pay = null;
    target.iv_wechar_icon = null;
    target.iv_ali_icon = null;
    target.ll_car_show = null;
    target.iv_paypal_icon = null;
    target.ll_user_name_list = null;
    target.rv_user_name_list = null;

    // Listeners are cleared last, through the views stored here. Each anonymous listener captures
    // target, so removing them also drops the views' references to the activity.
    paypalPayView.setOnClickListener(null);
    paypalPayView = null;
    wecharPayView.setOnClickListener(null);
    wecharPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
  }
}

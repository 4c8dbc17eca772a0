/*
 * Fills CreateCarOrderActivity's view fields from the inflated layout and sends taps on the three
 * payment rows to onBindClick through debounced listeners. The constructor must run before the
 * activity reads any view field. unbind undoes all of it: it clears every field and row listener
 * and drops the target, so a second unbind throws.
 */
package com.ixrivel.ui.activity.car;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;

public class CreateCarOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there rejects a second call.
   */
  private CreateCarOrderActivity target;

  /**
   * Row views are kept only so that unbind can detach their click listeners.
   */
  private View viewWecharPay;

  private View viewPaypalPay;

  private View viewAliPay;

  @UiThread
  public CreateCarOrderActivity_ViewBinding(final CreateCarOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or has
    // another type, so layout ids and field types must match.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_car_list = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rv_car_list'", RecyclerView.class);
    target.tv_price_total = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tv_price_total'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
    target.tv_location1 = Utils.findRequiredViewAsType(source, R.id.tv_location1, "field 'tv_location1'", TextView.class);
    target.tv_location2 = Utils.findRequiredViewAsType(source, R.id.tv_location2, "field 'tv_location2'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    target.ll_area = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'll_area'", LinearLayout.class);
    target.iv_wechar_icon = Utils.findRequiredViewAsType(source, R.id.iv_wechar_icon, "field 'iv_wechar_icon'", ImageView.class);
    target.iv_ali_icon = Utils.findRequiredViewAsType(source, R.id.iv_ali_icon, "field 'iv_ali_icon'", ImageView.class);
    target.iv_paypal_icon = Utils.findRequiredViewAsType(source, R.id.iv_paypal_icon, "field 'iv_paypal_icon'", ImageView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.ll_remarks = Utils.findRequiredViewAsType(source, R.id.ll_remarks, "field 'll_remarks'", LinearLayout.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_port_name = Utils.findRequiredViewAsType(source, R.id.tv_port_name, "field 'tv_port_name'", TextView.class);
    // The "method 'onBindClick'" text appears only in the error raised for a missing row. Each row
    // gets its own listener instance, and each forwards the view to onBindClick, which switches on
    // its id.
    view = Utils.findRequiredView(source, R.id.ll_wechar_pay, "method 'onBindClick'");
    viewWecharPay = view;
    view.setOnClickListener(new WechatPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_paypal_pay, "method 'onBindClick'");
    viewPaypalPay = view;
    view.setOnClickListener(new PaypalPayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "method 'onBindClick'");
    viewAliPay = view;
    view.setOnClickListener(new AliPayClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCarOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above fails on any later call.
    this.target = null;

    target.view_topbar = null;
    target.rv_car_list = null;
    target.tv_price_total = null;
    target.tv_next = null;
    target.tv_total = null;
    target.tv_start_date = null;
    target.tv_location1 = null;
    target.tv_location2 = null;
    target.tv_total_price = null;
    target.ll_add = null;
    target.ll_area = null;
    target.iv_wechar_icon = null;
    target.iv_ali_icon = null;
    target.iv_paypal_icon = null;
    target.edt_name = null;
    target.edt_email = null;
    target.tv_remark = null;
    target.ll_remarks = null;
    target.edt_phone = null;
    target.tv_area = null;
    target.tv_port_name = null;

    // Listeners are detached before the references are dropped, because each listener holds the
    // activity and the binding.
    viewWecharPay.setOnClickListener(null);
    viewWecharPay = null;
    viewPaypalPay.setOnClickListener(null);
    viewPaypalPay = null;
    viewAliPay.setOnClickListener(null);
    viewAliPay = null;
  }
}

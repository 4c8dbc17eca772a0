/*
 * Binds the views of a BusinessPaperFragment to its fields and releases them again, following
 * ButterKnife's Unbinder contract. The constructor looks up twenty-six views in the given root by
 * resource id and stores each one in the target field of the same name. unbind nulls those same
 * fields and drops the target reference. The constructor must run before unbind, and unbind may
 * run only once per binding.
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

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessPaperFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private BusinessPaperFragment target;

  /**
   * Must run on the UI thread. Every lookup below is required: if an id is absent from source, or
   * the found view is not of the given class, ButterKnife throws IllegalStateException with the
   * quoted field name in the message. The layout must therefore contain every listed id with a
   * compatible view type.
   */
  @UiThread
  public BusinessPaperFragment_ViewBinding(BusinessPaperFragment target, View source) {
    this.target = target;

    // The fragment fields are assigned directly, so they must be non-private and their declared
    // types must accept the classes requested here.
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.iv_to_show = Utils.findRequiredViewAsType(source, R.id.iv_to_show, "field 'iv_to_show'", ImageView.class);
    target.tv_to_back = Utils.findRequiredViewAsType(source, R.id.tv_to_back, "field 'tv_to_back'", TextView.class);
    target.tv_product_ticket = Utils.findRequiredViewAsType(source, R.id.tv_product_ticket, "field 'tv_product_ticket'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.tv_user_date = Utils.findRequiredViewAsType(source, R.id.tv_user_date, "field 'tv_user_date'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_detail_address = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tv_detail_address'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_product_status = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'tv_product_status'", TextView.class);
    target.tv_back_tickets = Utils.findRequiredViewAsType(source, R.id.tv_back_tickets, "field 'tv_back_tickets'", TextView.class);
    target.tv_ticket_nums = Utils.findRequiredViewAsType(source, R.id.tv_ticket_nums, "field 'tv_ticket_nums'", TextView.class);
    target.tv_user_methon_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_methon_desc, "field 'tv_user_methon_desc'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_hot_des = Utils.findRequiredViewAsType(source, R.id.tv_hot_des, "field 'tv_hot_des'", TextView.class);
    target.ll_to_detail = Utils.findRequiredViewAsType(source, R.id.ll_to_detail, "field 'll_to_detail'", LinearLayout.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.rl_order_list = Utils.findRequiredViewAsType(source, R.id.rl_order_list, "field 'rl_order_list'", RelativeLayout.class);
    target.ll_mobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'll_mobile'", LinearLayout.class);
    target.ll_user_methon = Utils.findRequiredViewAsType(source, R.id.ll_user_methon, "field 'll_user_methon'", LinearLayout.class);
    target.ll_voucher_no = Utils.findRequiredViewAsType(source, R.id.ll_voucher_no, "field 'll_voucher_no'", LinearLayout.class);
    target.tv_order_list = Utils.findRequiredViewAsType(source, R.id.tv_order_list, "field 'tv_order_list'", TextView.class);
    target.tv_user_methon = Utils.findRequiredViewAsType(source, R.id.tv_user_methon, "field 'tv_user_methon'", TextView.class);
    target.tv_voucher_no = Utils.findRequiredViewAsType(source, R.id.tv_voucher_no, "field 'tv_voucher_no'", TextView.class);
    target.recycler_order_list = Utils.findRequiredViewAsType(source, R.id.recycler_order_list, "field 'recycler_order_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPaperFragment target = this.target;
    // A second call finds the target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding stops pointing at the
    // fragment even if a later assignment fails.
    this.target = null;

    // Nulling the bound views lets the old view hierarchy be collected while the fragment object
    // lives on. Any code that reads these fields afterwards gets null.
    target.view_topbar_business = null;
    target.tv_product_name = null;
    target.iv_to_show = null;
    target.tv_to_back = null;
    target.tv_product_ticket = null;
    target.tv_use_time = null;
    target.tv_user_date = null;
    target.tv_order_time = null;
    target.tv_detail_address = null;
    target.tv_order_number = null;
    target.tv_product_status = null;
    target.tv_back_tickets = null;
    target.tv_ticket_nums = null;
    target.tv_user_methon_desc = null;
    target.tv_order_amount = null;
    target.tv_hot_des = null;
    target.ll_to_detail = null;
    target.rv_hot = null;
    target.rl_order_list = null;
    target.ll_mobile = null;
    target.ll_user_methon = null;
    target.ll_voucher_no = null;
    target.tv_order_list = null;
    target.tv_user_methon = null;
    target.tv_voucher_no = null;
    target.recycler_order_list = null;
  }
}

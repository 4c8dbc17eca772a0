/*
 * Does the work that ButterKnife.bind does for BusinessPaperFragment. The constructor looks up
 * each bound view by id in the inflated layout, checks its type and assigns it to the fragment's
 * field. unbind reverses this exactly once and sets the same fields back to null.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessPaperFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. A null value means the bindings were already cleared.
   */
  private BusinessPaperFragment target;

  @UiThread
  public BusinessPaperFragment_ViewBinding(BusinessPaperFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not the expected class. The
    // quoted field name shows up in that failure message.
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", TextView.class);
    target.tv_product_time = Utils.findRequiredViewAsType(source, R.id.tv_product_time, "field 'tv_product_time'", TextView.class);
    target.tv_product_ticket = Utils.findRequiredViewAsType(source, R.id.tv_product_ticket, "field 'tv_product_ticket'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_business_name = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tv_business_name'", TextView.class);
    target.tv_business_phone = Utils.findRequiredViewAsType(source, R.id.tv_business_phone, "field 'tv_business_phone'", TextView.class);
    target.tv_business_email = Utils.findRequiredViewAsType(source, R.id.tv_business_email, "field 'tv_business_email'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_product_status = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'tv_product_status'", TextView.class);
    target.tv_back_tickets = Utils.findRequiredViewAsType(source, R.id.tv_back_tickets, "field 'tv_back_tickets'", TextView.class);
    target.ll_to_detail = Utils.findRequiredViewAsType(source, R.id.ll_to_detail, "field 'll_to_detail'", LinearLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPaperFragment target = this.target;
    // A second unbind throws here, which is why the fragment nulls its own unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the fragment.
    this.target = null;

    // After these assignments, any fragment code that touches these views would get null, hence
    // the unbinder check in the fragment's load callback.
    target.view_topbar_business = null;
    target.tv_product_name = null;
    target.tv_product_time = null;
    target.tv_product_ticket = null;
    target.tv_user_name = null;
    target.tv_business_name = null;
    target.tv_business_phone = null;
    target.tv_business_email = null;
    target.tv_order_time = null;
    target.tv_order_number = null;
    target.tv_product_status = null;
    target.tv_back_tickets = null;
    target.ll_to_detail = null;
    target.recycler_view = null;
  }
}

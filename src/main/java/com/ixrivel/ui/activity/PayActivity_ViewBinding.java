/*
 * Binds PayActivity's top bar, the three payment icons and the price text, and gives the pay
 * button and each payment row its own listener object. Each clickable view is fetched once, cast
 * into the activity's field and also kept here. This lets unbind remove its listener after the
 * fields are cleared. unbind can run only once.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * These references stay valid after unbind has nulled the matching activity fields, so the
   * listeners can still be detached.
   */
  private View tvToPayView;

  private View wecharPayView;

  private View aliPayView;

  private View paypalPayView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    View view;
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.iv_wechar_icon = Utils.findRequiredViewAsType(source, R.id.iv_wechar_icon, "field 'iv_wechar_icon'", ImageView.class);
    target.iv_ali_icon = Utils.findRequiredViewAsType(source, R.id.iv_ali_icon, "field 'iv_ali_icon'", ImageView.class);
    target.iv_paypal_icon = Utils.findRequiredViewAsType(source, R.id.iv_paypal_icon, "field 'iv_paypal_icon'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tv_to_pay' and method 'onBindClick'");
    target.tv_to_pay = Utils.castView(view, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
    tvToPayView = view;
    // Each listener is built with this binding and the activity.
    view.setOnClickListener(new PayActionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_wechar_pay, "field 'll_wechar_pay' and method 'onBindClick'");
    target.ll_wechar_pay = Utils.castView(view, R.id.ll_wechar_pay, "field 'll_wechar_pay'", LinearLayout.class);
    wecharPayView = view;
    view.setOnClickListener(new PayButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'll_ali_pay' and method 'onBindClick'");
    target.ll_ali_pay = Utils.castView(view, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    aliPayView = view;
    view.setOnClickListener(new PayLinkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_paypal_pay, "field 'll_paypal_pay' and method 'onBindClick'");
    target.ll_paypal_pay = Utils.castView(view, R.id.ll_paypal_pay, "field 'll_paypal_pay'", LinearLayout.class);
    paypalPayView = view;
    // PayBindClickListener passes debounced clicks to onBindClick.
    view.setOnClickListener(new PayBindClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar_business = null;
    target.iv_wechar_icon = null;
    target.iv_ali_icon = null;
    target.iv_paypal_icon = null;
    target.tv_price = null;
    target.tv_to_pay = null;
    target.ll_wechar_pay = null;
    target.ll_ali_pay = null;
    target.ll_paypal_pay = null;

    tvToPayView.setOnClickListener(null);
    tvToPayView = null;
    wecharPayView.setOnClickListener(null);
    wecharPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    paypalPayView.setOnClickListener(null);
    paypalPayView = null;
  }
}

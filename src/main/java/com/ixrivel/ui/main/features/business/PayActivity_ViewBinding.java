/*
 * Assigns nine views of the PayActivity layout to the activity's fields and routes clicks on four
 * of them to onBindClick. Each listener is a ButterKnife DebouncingOnClickListener, which ignores
 * a click that arrives right after another. The binding keeps its own references to the four
 * clickable views, so unbind can remove their listeners after the activity's fields have been
 * cleared. Every lookup throws if its id is missing or the view has a different type.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  private View toPayView;
  private View wechatPayView;
  private View alipayView;
  private View paypalView;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.iv_wechar_icon = Utils.findRequiredViewAsType(source, R.id.iv_wechar_icon, "field 'iv_wechar_icon'", ImageView.class);
    target.iv_ali_icon = Utils.findRequiredViewAsType(source, R.id.iv_ali_icon, "field 'iv_ali_icon'", ImageView.class);
    target.iv_paypal_icon = Utils.findRequiredViewAsType(source, R.id.iv_paypal_icon, "field 'iv_paypal_icon'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    View view;
    // The view is fetched once, then cast for the field and reused for the listener; the error
    // text names both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'tv_to_pay' and method 'onBindClick'");
    target.tv_to_pay = Utils.castView(view, R.id.tv_to_pay, "field 'tv_to_pay'", TextView.class);
    // This reference is kept apart from target.tv_to_pay because unbind sets that field to null
    // before it removes the listeners.
    toPayView = view;
    // The clicked view is passed through, so onBindClick can choose its action by switching on the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechar_pay, "field 'll_wechar_pay' and method 'onBindClick'");
    target.ll_wechar_pay = Utils.castView(view, R.id.ll_wechar_pay, "field 'll_wechar_pay'", LinearLayout.class);
    wechatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'll_ali_pay' and method 'onBindClick'");
    target.ll_ali_pay = Utils.castView(view, R.id.ll_ali_pay, "field 'll_ali_pay'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paypal_pay, "field 'll_paypal_pay' and method 'onBindClick'");
    target.ll_paypal_pay = Utils.castView(view, R.id.ll_paypal_pay, "field 'll_paypal_pay'", LinearLayout.class);
    paypalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PayActivity target = this.target;
    if (target== null) throw new IllegalStateException("Bindings already cleared.");
    // With target set to null, a second unbind call throws at the check above.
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

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer reach the activity through these listeners after unbind.
    toPayView.setOnClickListener(null);
    toPayView = null;
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    paypalView.setOnClickListener(null);
    paypalView = null;
  }
}

/*
 * Fills OrderMainFragment's view fields from the inflated layout and attaches debounced listeners
 * that call onViewClick to its three clickable views. ButterKnife.bind runs the constructor, and
 * findRequiredView throws when an id is missing from the layout. unbind nulls each bound field and
 * detaches each listener. It can run only once: a second call throws because target is already
 * null.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;

public class OrderMainFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the already-unbound check.
   */
  private OrderMainFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View llGotoView;

  private View customerServiceView;

  private View signInView;

  @UiThread
  public OrderMainFragment_ViewBinding(final OrderMainFragment target, View source) {
    this.target = target;

    View view;
    target.rv_hot_list = Utils.findRequiredViewAsType(source, R.id.rv_hot_list, "field 'rv_hot_list'", RecyclerView.class);
    target.rv_order_list = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rv_order_list'", RecyclerView.class);
    // ll_goto is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_goto, "field 'll_goto' and method 'onViewClick'");
    target.ll_goto = Utils.castView(view, R.id.ll_goto, "field 'll_goto'", LinearLayout.class);
    llGotoView = view;
    view.setOnClickListener(new OrderMainGotoClickListener(this, target));
    target.no_login = Utils.findRequiredViewAsType(source, R.id.no_login, "field 'no_login'", LinearLayout.class);
    target.tv_time_p = Utils.findRequiredViewAsType(source, R.id.tv_time_p, "field 'tv_time_p'", TextView.class);
    target.fl_remarks = Utils.findRequiredViewAsType(source, R.id.fl_remarks, "field 'fl_remarks'", FrameLayout.class);
    // The layout id swipe_refresh_layout fills the field refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound only for its click listener; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_contact_customer_service, "method 'onViewClick'");
    customerServiceView = view;
    view.setOnClickListener(new OrderMainCustomerServiceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "method 'onViewClick'");
    signInView = view;
    view.setOnClickListener(new OrderMainSignInClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the check above.
    this.target = null;

    target.rv_hot_list = null;
    target.rv_order_list = null;
    target.ll_goto = null;
    target.no_login = null;
    target.tv_time_p = null;
    target.fl_remarks = null;
    target.refreshLayout = null;

    // Removing the listeners drops their references to this binding and to the fragment.
    llGotoView.setOnClickListener(null);
    llGotoView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    signInView.setOnClickListener(null);
    signInView = null;
  }
}

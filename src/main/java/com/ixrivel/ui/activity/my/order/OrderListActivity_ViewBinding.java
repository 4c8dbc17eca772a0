/*
 * Butter Knife binding for OrderListActivity. The constructor fills its view fields and attaches
 * click listeners to the type panel, the back button and the title. unbind nulls the fields,
 * detaches those three listeners, and rejects a second call. Each listener object receives both
 * this binding and the activity.
 */
package com.ixrivel.ui.activity.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private OrderListActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View flTypeView;

  private View backView;

  private View titleView;

  /**
   * Every lookup is required; a missing id throws IllegalStateException and stops binding partway.
   */
  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tfl_type = Utils.findRequiredViewAsType(source, R.id.tfl_type, "field 'tfl_type'", TagFlowLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_order_list = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rv_order_list'", RecyclerView.class);
    target.rv_tab_list = Utils.findRequiredViewAsType(source, R.id.rv_tab_list, "field 'rv_tab_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    // fl_type is both a field and a click target, so it is found once and then cast separately to
    // FrameLayout.
    view = Utils.findRequiredView(source, R.id.fl_type, "field 'fl_type' and method 'onViewClick'");
    target.fl_type = Utils.castView(view, R.id.fl_type, "field 'fl_type'", FrameLayout.class);
    flTypeView = view;
    view.setOnClickListener(new OrderListTypeClickListener(this, target));
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    // The back button and the title only get listeners, with no activity field assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new OrderListBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onViewClick'");
    titleView = view;
    view.setOnClickListener(new OrderListTitleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfl_type = null;
    target.refreshLayout = null;
    target.rv_order_list = null;
    target.rv_tab_list = null;
    target.tv_title = null;
    target.iv_title = null;
    target.fl_type = null;
    target.ll_nodata = null;

    // Detaching the listeners drops their references to this binding and to the activity.
    flTypeView.setOnClickListener(null);
    flTypeView = null;
    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}

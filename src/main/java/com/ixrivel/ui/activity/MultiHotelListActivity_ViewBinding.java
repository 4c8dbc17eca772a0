/*
 * Binds MultiHotelListActivity's lists, tab texts and icons, empty-state view, refresh layout and
 * tag flow layouts into the activity's fields. It also attaches listener objects to four clickable
 * views: the overlay and the city, event and sort tabs. The constructor throws if any required
 * view is missing or has the wrong type. It keeps its own references to the clickable views so
 * unbind can detach their listeners after it has nulled the activity's fields. unbind can run only
 * once.
 */
package com.ixrivel.ui.activity;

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

public class MultiHotelListActivity_ViewBinding implements Unbinder {
  private MultiHotelListActivity target;

  /**
   * The clickable views are kept here because unbind nulls the activity's fl_show field, and the
   * three tab containers have no field on the activity at all.
   */
  private View flShowView;

  private View allCityView;

  private View allEventView;

  private View sortView;

  @UiThread
  public MultiHotelListActivity_ViewBinding(MultiHotelListActivity target, View source) {
    this.target = target;

    View view;
    target.rev_hotel = Utils.findRequiredViewAsType(source, R.id.rev_hotel, "field 'rev_hotel'", RecyclerView.class);
    target.rev_sort = Utils.findRequiredViewAsType(source, R.id.rev_sort, "field 'rev_sort'", RecyclerView.class);
    target.tv_all_city = Utils.findRequiredViewAsType(source, R.id.tv_all_city, "field 'tv_all_city'", TextView.class);
    target.tv_all_event = Utils.findRequiredViewAsType(source, R.id.tv_all_event, "field 'tv_all_event'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.iv_all_city = Utils.findRequiredViewAsType(source, R.id.iv_all_city, "field 'iv_all_city'", ImageView.class);
    target.iv_all_event = Utils.findRequiredViewAsType(source, R.id.iv_all_event, "field 'iv_all_event'", ImageView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'iv_sort'", ImageView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    // fl_show is looked up once as a plain View and then cast, so one instance serves as both the
    // field and the click target.
    view = Utils.findRequiredView(source, R.id.fl_show, "field 'fl_show' and method 'onViewClick'");
    target.fl_show = Utils.castView(view, R.id.fl_show, "field 'fl_show'", FrameLayout.class);
    flShowView = view;
    // Each listener receives both this binding and the activity.
    view.setOnClickListener(new MultiHotelShowClickListener(this, target));
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tfl_city = Utils.findRequiredViewAsType(source, R.id.tfl_city, "field 'tfl_city'", TagFlowLayout.class);
    target.tfl_event = Utils.findRequiredViewAsType(source, R.id.tfl_event, "field 'tfl_event'", TagFlowLayout.class);
    // The tab containers are looked up only to attach listeners. The description string goes into
    // the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_all_city, "method 'onViewClick'");
    allCityView = view;
    view.setOnClickListener(new MultiHotelCityClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_all_event, "method 'onViewClick'");
    allEventView = view;
    view.setOnClickListener(new MultiHotelEventClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClick'");
    sortView = view;
    view.setOnClickListener(new MultiHotelSortTabClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiHotelListActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_hotel = null;
    target.rev_sort = null;
    target.tv_all_city = null;
    target.tv_all_event = null;
    target.tv_sort = null;
    target.iv_all_city = null;
    target.iv_all_event = null;
    target.iv_sort = null;
    target.ll_nodata = null;
    target.fl_show = null;
    target.refreshLayout = null;
    target.tfl_city = null;
    target.tfl_event = null;

    // Detaching the listeners stops the views from holding objects that refer to this binding and
    // the activity.
    flShowView.setOnClickListener(null);
    flShowView = null;
    allCityView.setOnClickListener(null);
    allCityView = null;
    allEventView.setOnClickListener(null);
    allEventView = null;
    sortView.setOnClickListener(null);
    sortView = null;
  }
}

/*
 * Links the route list fragment's view fields to views in its layout and clears them again. The
 * constructor finds each id in the source view and stores it in the fragment's field; unbind nulls
 * those fields and drops the fragment.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;

public class RouteListFragment_ViewBinding implements Unbinder {
  private RouteListFragment target;

  @UiThread
  public RouteListFragment_ViewBinding(RouteListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // keep these ids and types.
    target.rev_route = Utils.findRequiredViewAsType(source, R.id.rev_route, "field 'rev_route'", RecyclerView.class);
    target.rev_tourism = Utils.findRequiredViewAsType(source, R.id.rev_tourism, "field 'rev_tourism'", RecyclerView.class);
    target.rev_tourism2 = Utils.findRequiredViewAsType(source, R.id.rev_tourism2, "field 'rev_tourism2'", RecyclerView.class);
    target.tv_show_city = Utils.findRequiredViewAsType(source, R.id.tv_show_city, "field 'tv_show_city'", ImageView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    target.fl_tourism2 = Utils.findRequiredViewAsType(source, R.id.fl_tourism2, "field 'fl_tourism2'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteListFragment target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.rev_route = null;
    target.rev_tourism = null;
    target.rev_tourism2 = null;
    target.tv_show_city = null;
    target.ll_nodata = null;
    target.fl_tourism2 = null;
    target.refreshLayout = null;
  }
}

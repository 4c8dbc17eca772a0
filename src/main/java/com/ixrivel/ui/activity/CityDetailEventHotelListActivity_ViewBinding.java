/*
 * Finds the city list screen's top bar, list and refresh layout in the given root view and stores
 * them in the activity's fields; unbind clears them again.
 */
package com.ixrivel.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;

public class CityDetailEventHotelListActivity_ViewBinding implements Unbinder {
  private CityDetailEventHotelListActivity target;

  @UiThread
  public CityDetailEventHotelListActivity_ViewBinding(CityDetailEventHotelListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout and the
    // field types must match.
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.rv_event_hotel = Utils.findRequiredViewAsType(source, R.id.rv_event_hotel, "field 'rv_event_hotel'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDetailEventHotelListActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar_business = null;
    target.rv_event_hotel = null;
    target.refreshLayout = null;
  }
}

/*
 * Finds the food list and its refresh layout in the given root view and stores them on the
 * activity; unbind sets both back to null.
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

public class FoodListActivity_ViewBinding implements Unbinder {
  private FoodListActivity target;

  @UiThread
  public FoodListActivity_ViewBinding(FoodListActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks either id or if a view has another type.
    target.rv_delicious_list = Utils.findRequiredViewAsType(source, R.id.rv_delicious_list, "field 'rv_delicious_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodListActivity target = this.target;
    // Only one unbind is allowed, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_delicious_list = null;
    target.refreshLayout = null;
  }
}

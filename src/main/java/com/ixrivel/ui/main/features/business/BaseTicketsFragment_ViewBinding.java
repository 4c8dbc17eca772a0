/*
 * Binds the list and refresh layout of BaseTicketsFragment by id from the inflated view and nulls
 * them again on unbind, and a second unbind throws.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

import butterknife.internal.Utils;

public class BaseTicketsFragment_ViewBinding implements Unbinder {
  private BaseTicketsFragment target;

  @UiThread
  public BaseTicketsFragment_ViewBinding(BaseTicketsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyViewRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

/*
 * Binds the page fragment's recycler view and SmartRefreshLayout by id. unbind nulls both fields,
 * which is how a late server reply finds the views gone, and it throws if called twice.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class BusinessEventPageFragment_ViewBinding implements Unbinder {
  private BusinessEventPageFragment target;

  @UiThread
  public BusinessEventPageFragment_ViewBinding(BusinessEventPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyViewRecyclerView.class);
    // Throws IllegalStateException if the layout lacks either id or if a view is of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEventPageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

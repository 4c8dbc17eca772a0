/*
 * Fills a BusinessEventPageFragment's EmptyRecyclerView and SmartRefreshLayout fields from its
 * layout and nulls both on unbind; those nulls are what the fragment's onSuccess callback checks
 * before touching views.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class BusinessEventPageFragment_ViewBinding implements Unbinder {
  private BusinessEventPageFragment target;

  @UiThread
  public BusinessEventPageFragment_ViewBinding(BusinessEventPageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.b(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.b(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEventPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw here, so the fragment's onDestroyView must
    // call it once per binding.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

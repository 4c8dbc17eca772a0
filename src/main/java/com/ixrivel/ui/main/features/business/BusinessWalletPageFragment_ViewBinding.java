/*
 * Binds BusinessWalletPageFragment's recyclerView and refreshLayout fields to the views in an
 * inflated layout, and clears them again. The constructor looks up each id in source and casts it.
 * unbind nulls the fields and may run only once per binding.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class BusinessWalletPageFragment_ViewBinding implements Unbinder {
  private BusinessWalletPageFragment target;

  @UiThread
  public BusinessWalletPageFragment_ViewBinding(BusinessWalletPageFragment target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyViewRecyclerView.class);
    target.refreshLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWalletPageFragment target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

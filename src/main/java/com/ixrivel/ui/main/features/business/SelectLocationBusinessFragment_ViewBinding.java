/*
 * Binds the business location picker's views into the fragment's fields, and releases them later.
 * The constructor resolves seven views from the inflated root by id, each checked for presence and
 * class. unbind nulls the same seven fields. The fragment gets this binding from ButterKnife.bind
 * in onCreateView and calls unbind in onDestroyView, which is allowed once per binding.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class SelectLocationBusinessFragment_ViewBinding implements Unbinder {
  private SelectLocationBusinessFragment target;

  @UiThread
  public SelectLocationBusinessFragment_ViewBinding(SelectLocationBusinessFragment target,
      View source) {
    this.target = target;

    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.view_search_location = Utils.findRequiredViewAsType(source, R.id.view_search_location, "field 'view_search_location'", CustomSearchView.class);
    target.rv_recent_location = Utils.findRequiredViewAsType(source, R.id.rv_recent_location, "field 'rv_recent_location'", RecyclerView.class);
    target.ll_recent_search = Utils.findRequiredViewAsType(source, R.id.ll_recent_search, "field 'll_recent_search'", LinearLayout.class);
    // The layout id ll_Result differs in case from the field ll_result. Both names must stay as
    // written, or the lookup fails at bind time.
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_Result, "field 'll_result'", LinearLayout.class);
    target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
    target.tv_current_address = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tv_current_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationBusinessFragment target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar_business = null;
    target.view_search_location = null;
    target.rv_recent_location = null;
    target.ll_recent_search = null;
    target.ll_result = null;
    target.rv_search_result = null;
    target.tv_current_address = null;
  }
}

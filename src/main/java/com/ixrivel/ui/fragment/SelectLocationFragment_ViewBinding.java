/*
 * Fills SelectLocationFragment's six view fields from the inflated layout by id and throws if an
 * id is missing. unbind nulls the fields again. Unlike OrderMainFragment's binding, it attaches no
 * listeners.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.view.BusinessTopBarView;
import com.ixrivel.ui.view.CustomSearchView;

public class SelectLocationFragment_ViewBinding implements Unbinder {
  private SelectLocationFragment target;

  @UiThread
  public SelectLocationFragment_ViewBinding(final SelectLocationFragment target, View source) {
    this.target = target;

    target.viewTopBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
    target.view_search_location = Utils.findRequiredViewAsType(source, R.id.view_search_location, "field 'view_search_location'", CustomSearchView.class);
    target.rv_recent_location = Utils.findRequiredViewAsType(source, R.id.rv_recent_location, "field 'rv_recent_location'", RecyclerView.class);
    target.ll_recent_search = Utils.findRequiredViewAsType(source, R.id.ll_recent_search, "field 'll_recent_search'", LinearLayout.class);
    // The layout id is ll_Result with a capital R, while the field is ll_result.
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_Result, "field 'll_result'", LinearLayout.class);
    target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopBar = null;
    target.view_search_location = null;
    target.rv_recent_location = null;
    target.ll_recent_search = null;
    target.ll_result = null;
    target.rv_search_result = null;
  }
}

/*
 * Finds the six views of the location search screen and stores them in the fragment's fields, then
 * clears those fields on unbind. This binding attaches no click listeners, so unbind only nulls
 * fields.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class SelectLocationFragment_ViewBinding implements Unbinder {
  private SelectLocationFragment target;

  @UiThread
  public SelectLocationFragment_ViewBinding(SelectLocationFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so the
    // fragment gets all six views or an exception.
    target.viewTopBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
    target.view_search_location = Utils.findRequiredViewAsType(source, R.id.view_search_location, "field 'view_search_location'", CustomSearchView.class);
    target.rv_recent_location = Utils.findRequiredViewAsType(source, R.id.rv_recent_location, "field 'rv_recent_location'", RecyclerView.class);
    target.ll_recent_search = Utils.findRequiredViewAsType(source, R.id.ll_recent_search, "field 'll_recent_search'", LinearLayout.class);
    // The field name and the id differ in case. The lookup goes by R.id.ll_Result, and the field
    // is ll_result.
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_Result, "field 'll_result'", LinearLayout.class);
    target.rv_search_result = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rv_search_result'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLocationFragment target = this.target;
    // A second unbind throws. Clearing target right after makes any repeat call reach this check.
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

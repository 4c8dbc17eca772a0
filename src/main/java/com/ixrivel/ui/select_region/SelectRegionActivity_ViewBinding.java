/*
 * Binds the selection screen's top bar, floating index label, region list and empty-result view
 * into the activity's fields by id, failing at once if any view is missing or has another type.
 * unbind clears those four fields. It throws if called again, because the first call drops the
 * activity reference.
 */
package com.ixrivel.ui.select_region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyResultView;
import com.ixrivel.view.topbar.TopBarView;

public class SelectRegionActivity_ViewBinding implements Unbinder {
  private SelectRegionActivity target;

  @UiThread
  public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
    target.tv_sticky_index = Utils.findRequiredViewAsType(source, R.id.tv_sticky_index, "field 'tv_sticky_index'", TextView.class);
    target.rv_region = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'rv_region'", RecyclerView.class);
    target.view_empty_result = Utils.findRequiredViewAsType(source, R.id.view_empty_result, "field 'view_empty_result'", EmptyResultView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegionActivity target = this.target;
    // target was set to null by an earlier unbind, so a repeat call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.tv_sticky_index = null;
    target.rv_region = null;
    target.view_empty_result = null;
  }
}

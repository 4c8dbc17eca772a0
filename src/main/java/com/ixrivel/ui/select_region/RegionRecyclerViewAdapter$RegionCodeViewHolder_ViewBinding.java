/*
 * Binds the four row views of a region list item into the view holder's fields by id, and later
 * clears them. Each lookup fails at once if its view is missing or has another type. unbind drops
 * the holder reference, so it may run only once per binding.
 */
package com.ixrivel.ui.select_region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class RegionRecyclerViewAdapter$RegionCodeViewHolder_ViewBinding implements Unbinder {
  private RegionRecyclerViewAdapter.RegionCodeViewHolder target;

  @UiThread
  public RegionRecyclerViewAdapter$RegionCodeViewHolder_ViewBinding(
      RegionRecyclerViewAdapter.RegionCodeViewHolder target, View source) {
    this.target = target;

    // view_divider is taken as a plain View and the other three are cast to TextView, so a wrong
    // type in the row layout throws while the holder is being built.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionRecyclerViewAdapter.RegionCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_divider = null;
    target.tv_index = null;
    target.tv_name = null;
    target.tv_code = null;
  }
}

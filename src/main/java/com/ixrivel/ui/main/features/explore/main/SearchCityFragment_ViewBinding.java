/*
 * Connects SearchCityFragment's rev_type field to the view with that id in the inflated layout,
 * and clears the field again on unbind.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class SearchCityFragment_ViewBinding implements Unbinder {
  private SearchCityFragment target;

  @UiThread
  public SearchCityFragment_ViewBinding(SearchCityFragment target, View source) {
    this.target = target;

    // Throws if the layout has no rev_type view or that view is not a RecyclerView.
    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCityFragment target = this.target;
    // Unbinding is allowed once; a second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_type = null;
  }
}

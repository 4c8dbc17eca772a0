/*
 * Binds BusinessMyEventListFragment's one recyclerView field from the layout and clears it on
 * unbind. The lookup throws if the id is missing or the view is not an EmptyRecyclerView, and a
 * second unbind throws IllegalStateException.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class BusinessMyEventListFragment_ViewBinding implements Unbinder {
  private BusinessMyEventListFragment target;

  @UiThread
  public BusinessMyEventListFragment_ViewBinding(BusinessMyEventListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessMyEventListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
  }
}

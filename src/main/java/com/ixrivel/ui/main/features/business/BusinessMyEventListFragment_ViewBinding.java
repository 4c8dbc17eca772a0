/*
 * Assigns the single required recycler view of BusinessMyEventListFragment's layout to its field.
 * Binding fails with the quoted description if that view is missing or of the wrong type. unbind
 * nulls the field again.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class BusinessMyEventListFragment_ViewBinding implements Unbinder {
  private BusinessMyEventListFragment target;

  @UiThread
  public BusinessMyEventListFragment_ViewBinding(BusinessMyEventListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyViewRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessMyEventListFragment target = this.target;
    // The target is nulled before clearing, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}

/*
 * Connects the sort-and-filter fragment's top bar and grid list to views found by id in its
 * layout; unbind nulls both fields again.
 */
package com.ixrivel.ui.main.features.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

import butterknife.internal.Utils;

public class EventSortAndFilterFragment_ViewBinding implements Unbinder {
  private EventSortAndFilterFragment target;

  @UiThread
  public EventSortAndFilterFragment_ViewBinding(EventSortAndFilterFragment target, View source) {
    this.target = target;

    // A missing view or wrong type makes the lookup throw.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_sort_n_filter = Utils.findRequiredViewAsType(source, R.id.rv_sort_n_filter, "field 'rv_sort_n_filter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSortAndFilterFragment target = this.target;
    // Unbinding twice throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_sort_n_filter = null;
  }
}

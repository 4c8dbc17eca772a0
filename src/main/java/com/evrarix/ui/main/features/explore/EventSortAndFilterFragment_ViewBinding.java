/*
 * Binds EventSortAndFilterFragment's top bar and grid to its fields by id and clears them again in
 * unbind; there are no click bindings. The constructor fails if either id is missing from the
 * layout, and a second unbind throws because the first one clears target.
 */
package com.evrarix.ui.main.features.explore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class EventSortAndFilterFragment_ViewBinding implements Unbinder {
  private EventSortAndFilterFragment target;

  @UiThread
  public EventSortAndFilterFragment_ViewBinding(EventSortAndFilterFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_sort_n_filter = Utils.findRequiredViewAsType(source, R.id.rv_sort_n_filter, "field 'rv_sort_n_filter'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSortAndFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_sort_n_filter = null;
  }
}

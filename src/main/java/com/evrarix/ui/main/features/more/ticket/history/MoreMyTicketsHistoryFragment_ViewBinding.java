/*
 * Binds MoreMyTicketsHistoryFragment's recyclerView and empty_view fields to views found under the
 * inflated root, and clears them again on unbind.
 */
package com.evrarix.ui.main.features.more.ticket.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class MoreMyTicketsHistoryFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsHistoryFragment target;

  @UiThread
  public MoreMyTicketsHistoryFragment_ViewBinding(MoreMyTicketsHistoryFragment target,
      View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is absent, so both views must
    // exist in the layout passed as source.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsHistoryFragment target = this.target;
    // A second unbind throws here, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty_view = null;
  }
}

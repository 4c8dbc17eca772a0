/*
 * Connects the fragment's recyclerView and empty_view fields to views in the inflated layout by
 * id, and the lookup fails if either view is missing. unbind clears both fields and the stored
 * fragment, and a second call throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class MoreMyTicketsHistoryFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsHistoryFragment target;

  @UiThread
  public MoreMyTicketsHistoryFragment_ViewBinding(MoreMyTicketsHistoryFragment target, View source) {
    this.target = target;

    // This lookup also requires the view to be an EmptyViewRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyViewRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.empty_view = null;
  }
}

/*
 * Connects TicketMessageFragment's list and refresh layout fields to views found by id under the
 * given root, and sets them back to null on unbind. ButterKnife.bind creates it, and
 * TicketMessageFragment's onDestroyView calls unbind through the returned Unbinder.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;
import butterknife.internal.Utils;

public class TicketMessageFragment_ViewBinding implements Unbinder {
  private TicketMessageFragment target;

  @UiThread
  public TicketMessageFragment_ViewBinding(TicketMessageFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyViewRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketMessageFragment target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With recyclerView null, TicketMessageFragment's late API responses stop at their null check.
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

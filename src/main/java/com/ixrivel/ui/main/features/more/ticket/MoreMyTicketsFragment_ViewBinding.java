/*
 * Binds recyclerView and refreshLayout of MoreMyTicketsFragment from its layout and nulls them on
 * unbind. Once recyclerView is null, the fragment's API callback ignores late responses. A missing
 * or wrongly typed view throws at bind time, and a second unbind throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.more.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class MoreMyTicketsFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsFragment target;

  @UiThread
  public MoreMyTicketsFragment_ViewBinding(MoreMyTicketsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EmptyViewRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than null the fields again.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}

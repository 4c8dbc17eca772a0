/*
 * Connects MoreTicketTransferFragment's three view fields to views in its inflated layout and
 * later releases them. The constructor looks up each id in the source view and casts the result,
 * and fails with a message naming the field if a view is missing or has another type. unbind nulls
 * the fields and clears target, so a second call throws instead of running twice.
 */
package com.evrarix.ui.main.features.more.ticket.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.user_list.UserListRecyclerView;

public class MoreTicketTransferFragment_ViewBinding implements Unbinder {
  private MoreTicketTransferFragment target;

  @UiThread
  public MoreTicketTransferFragment_ViewBinding(MoreTicketTransferFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_friend_list = Utils.findRequiredViewAsType(source, R.id.view_friend_list, "field 'view_friend_list'", UserListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTicketTransferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_search = null;
    target.view_friend_list = null;
  }
}

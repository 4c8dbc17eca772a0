/*
 * Binds MoreBlockedUserFragment's top bar and blocked-user list fields to views found by id in the
 * given root view, and clears both fields again in unbind.
 */
package com.ixrivel.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.user_list.UserListRecyclerView;

public class MoreBlockedUserFragment_ViewBinding implements Unbinder {
  private MoreBlockedUserFragment target;

  @UiThread
  public MoreBlockedUserFragment_ViewBinding(MoreBlockedUserFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is missing from the layout or the view has a
    // different type.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_blocked_list = Utils.findRequiredViewAsType(source, R.id.view_blocked_list, "field 'view_blocked_list'", UserListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreBlockedUserFragment target = this.target;
    // A second unbind throws, because target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_blocked_list = null;
  }
}

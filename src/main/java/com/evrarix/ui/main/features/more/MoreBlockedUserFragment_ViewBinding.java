/*
 * Binds MoreBlockedUserFragment's top bar and blocked-user list fields to the inflated layout, and
 * sets them to null on unbind.
 */
package com.evrarix.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.user_list.UserListRecyclerView;

public class MoreBlockedUserFragment_ViewBinding implements Unbinder {
  private MoreBlockedUserFragment target;

  @UiThread
  public MoreBlockedUserFragment_ViewBinding(MoreBlockedUserFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or the view is of another
    // type.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_blocked_list = Utils.findRequiredViewAsType(source, R.id.view_blocked_list, "field 'view_blocked_list'", UserListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreBlockedUserFragment target = this.target;
    // Unbinding twice raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_blocked_list = null;
  }
}

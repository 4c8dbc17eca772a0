/*
 * Connects the list view's three fields to its inflated layout by id and clears them on unbind.
 * All three lookups are required, so a layout missing any of these ids fails binding with an
 * exception instead of leaving a null field.
 */
package com.ixrivel.view.user_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;
import com.ixrivel.view.font.SourceSansTextView;

public class UserListRecyclerView_ViewBinding implements Unbinder {
  private UserListRecyclerView target;

  @UiThread
  public UserListRecyclerView_ViewBinding(UserListRecyclerView target, View source) {
    this.target = target;

    target.rv_user = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rv_user'", EmptyViewRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.tv_sticky_index = Utils.findRequiredViewAsType(source, R.id.tv_sticky_index, "field 'tv_sticky_index'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListRecyclerView target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_user = null;
    target.empty_view = null;
    target.tv_sticky_index = null;
  }
}

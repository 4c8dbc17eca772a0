/*
 * Connects the single tv_header TextView of a HeaderViewHolder to its inflated layout and sets it
 * back to null on unbind; a second unbind throws because target is already null.
 */
package com.evrarix.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class UserListRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private UserListRecyclerViewAdapter.HeaderViewHolder target;

  @UiThread
  public UserListRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      UserListRecyclerViewAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and checks that it is a TextView, failing with the
    // quoted field name if not.
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListRecyclerViewAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
  }
}

/*
 * Connects the three views that UserListFragment marks with @BindView: the constructor looks each
 * id up in the inflated view and assigns the fragment's fields, and unbind sets them back to null.
 */
package com.evrarix.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;

public class UserListFragment_ViewBinding implements Unbinder {
  private UserListFragment target;

  @UiThread
  public UserListFragment_ViewBinding(UserListFragment target, View source) {
    this.target = target;

    target.rcUserList = Utils.findRequiredViewAsType(source, R.id.rc_userList, "field 'rcUserList'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListFragment target = this.target;
    // target is cleared before the fields, so a second unbind call finds null and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcUserList = null;
    target.empty_view = null;
    target.llRoot = null;
  }
}

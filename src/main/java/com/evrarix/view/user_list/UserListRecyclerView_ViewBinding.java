/*
 * Assigns a UserListRecyclerView's rv_user, empty_view and tv_sticky_index from views found by id
 * under the given view. All three are required, so a missing id makes Utils throw. unbind nulls
 * the three fields and drops the target.
 */
package com.evrarix.view.user_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.EmptyRecyclerView;
import com.evrarix.view.widget.CustomTextView;

public class UserListRecyclerView_ViewBinding implements Unbinder {
  private UserListRecyclerView target;

  @UiThread
  public UserListRecyclerView_ViewBinding(UserListRecyclerView target, View view) {
    this.target = target;

    target.rv_user = Utils.findRequiredViewAsType(view, R.id.rv_user, "field 'rv_user'", EmptyRecyclerView.class);
    target.empty_view = Utils.findRequiredView(view, R.id.empty_view, "field 'empty_view'");
    target.tv_sticky_index = Utils.findRequiredViewAsType(view, R.id.tv_sticky_index, "field 'tv_sticky_index'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListRecyclerView target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_user = null;
    target.empty_view = null;
    target.tv_sticky_index = null;
  }
}

/*
 * Assigns MoreFriendFragment's top bar, friend-count text and friend list fields from the inflated
 * layout, and sets them back to null on unbind.
 */
package com.evrarix.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.TopBarView;
import com.evrarix.view.user_list.UserListRecyclerView;

public class MoreFriendFragment_ViewBinding implements Unbinder {
  private MoreFriendFragment target;

  @UiThread
  public MoreFriendFragment_ViewBinding(MoreFriendFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the id is missing or the view is not of
    // the requested type.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
    target.tv_friends_count = Utils.findRequiredViewAsType(source, R.id.tv_friends_count, "field 'tv_friends_count'", CustomTextView.class);
    target.view_friend_list = Utils.findRequiredViewAsType(source, R.id.view_friend_list, "field 'view_friend_list'", UserListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFriendFragment target = this.target;
    // A second unbind is rejected; clearing target first drops the binding's hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.tv_friends_count = null;
    target.view_friend_list = null;
  }
}

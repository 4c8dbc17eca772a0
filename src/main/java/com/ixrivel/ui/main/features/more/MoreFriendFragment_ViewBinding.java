/*
 * Binds MoreFriendFragment's top bar, friend count text and friend list fields to views found by
 * id in the given root view. unbind sets those fields back to null and may run only once.
 */
package com.ixrivel.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.TopBarView;
import com.ixrivel.view.user_list.UserListRecyclerView;

public class MoreFriendFragment_ViewBinding implements Unbinder {
  private MoreFriendFragment target;

  @UiThread
  public MoreFriendFragment_ViewBinding(MoreFriendFragment target, View source) {
    this.target = target;

    // Each lookup throws at bind time if the id is absent from the layout or the view is not of
    // the expected type, so a layout change shows up here rather than as a later null or cast
    // error.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", TopBarView.class);
    target.tv_friends_count = Utils.findRequiredViewAsType(source, R.id.tv_friends_count, "field 'tv_friends_count'", SourceSansTextView.class);
    target.view_friend_list = Utils.findRequiredViewAsType(source, R.id.view_friend_list, "field 'view_friend_list'", UserListRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFriendFragment target = this.target;
    // target is read into a local so the guard and the clearing below use one reference after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.tv_friends_count = null;
    target.view_friend_list = null;
  }
}

/*
 * Binds FriendRequestFragment's request list and empty view from the fragment's root view, and
 * nulls them again on unbind. unbind may be called only once; a second call throws.
 */
package com.ixrivel.ui.main.features.chat.friend_request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class FriendRequestFragment_ViewBinding implements Unbinder {
  private FriendRequestFragment target;

  @UiThread
  public FriendRequestFragment_ViewBinding(FriendRequestFragment target, View source) {
    this.target = target;

    target.rv_friend_request = Utils.findRequiredViewAsType(source, R.id.rv_friend_request, "field 'rv_friend_request'", EmptyViewRecyclerView.class);
    // Fetched as a plain View, so no type check is applied, unlike the list above.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_friend_request = null;
    target.empty_view = null;
  }
}

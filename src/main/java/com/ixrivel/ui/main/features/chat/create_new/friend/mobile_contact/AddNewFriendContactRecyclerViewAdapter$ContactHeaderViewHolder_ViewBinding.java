/*
 * Binds the header holder's title TextView from the row view and clears it again through the
 * Unbinder contract: the constructor looks up the view by id, and unbind may then be called only
 * once.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.mobile_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class AddNewFriendContactRecyclerViewAdapter$ContactHeaderViewHolder_ViewBinding implements Unbinder {
  private AddNewFriendContactRecyclerViewAdapter.ContactHeaderViewHolder target;

  @UiThread
  public AddNewFriendContactRecyclerViewAdapter$ContactHeaderViewHolder_ViewBinding(AddNewFriendContactRecyclerViewAdapter.ContactHeaderViewHolder target,
      View source) {
    this.target = target;

    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFriendContactRecyclerViewAdapter.ContactHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
  }
}

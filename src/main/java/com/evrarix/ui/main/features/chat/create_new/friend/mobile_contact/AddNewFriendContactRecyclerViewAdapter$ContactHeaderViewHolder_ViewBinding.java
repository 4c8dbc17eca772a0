/*
 * Attaches the header row's title TextView to its ContactHeaderViewHolder when constructed, and
 * detaches it in unbind, which may run only once per binding.
 */
package com.evrarix.ui.main.features.chat.create_new.friend.mobile_contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class AddNewFriendContactRecyclerViewAdapter$ContactHeaderViewHolder_ViewBinding implements Unbinder {
  private AddNewFriendContactRecyclerViewAdapter.ContactHeaderViewHolder target;

  @UiThread
  public AddNewFriendContactRecyclerViewAdapter$ContactHeaderViewHolder_ViewBinding(
      AddNewFriendContactRecyclerViewAdapter.ContactHeaderViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws an exception naming the field if the inflated
    // layout lacks R.id.tv_header or if that view is not a TextView.
    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFriendContactRecyclerViewAdapter.ContactHeaderViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here instead
    // of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
  }
}

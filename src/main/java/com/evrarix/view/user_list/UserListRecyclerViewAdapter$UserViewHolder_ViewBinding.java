/*
 * Assigns a UserViewHolder's view fields from views found by id under the row's root view, and
 * clears them again in unbind. ll_root and tv_unblock are looked up as optional, so they stay null
 * when the layout lacks those ids, and the adapter checks both for null before use. The other five
 * are required, so Utils throws if any of them is missing. Each binding can be cleared once.
 */
package com.evrarix.view.user_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserListRecyclerViewAdapter$UserViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private UserListRecyclerViewAdapter.UserViewHolder target;

  @UiThread
  public UserListRecyclerViewAdapter$UserViewHolder_ViewBinding(
      UserListRecyclerViewAdapter.UserViewHolder target, View source) {
    this.target = target;

    // Optional lookup returns null instead of throwing when the id is absent from the row layout.
    target.ll_root = Utils.findOptionalViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_display_name = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tv_display_name'", CustomTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", CustomTextView.class);
    target.tv_unblock = Utils.findOptionalViewAsType(source, R.id.tv_unblock, "field 'tv_unblock'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListRecyclerViewAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.ll_root = null;
    target.view_divider = null;
    target.tv_index = null;
    target.iv_pic = null;
    target.tv_display_name = null;
    target.tv_user_name = null;
    target.tv_unblock = null;
  }
}

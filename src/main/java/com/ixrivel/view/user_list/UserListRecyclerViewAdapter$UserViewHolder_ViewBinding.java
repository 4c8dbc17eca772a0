/*
 * Connects a UserViewHolder's fields to the views inside one list row by id, and clears them again
 * on unbind. ll_root and tv_unblock are looked up as optional and stay null when the row layout
 * lacks them, which is why the adapter null-checks both. The other five are required, and a
 * missing one fails the lookup with an exception.
 */
package com.ixrivel.view.user_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserListRecyclerViewAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserListRecyclerViewAdapter.UserViewHolder target;

  @UiThread
  public UserListRecyclerViewAdapter$UserViewHolder_ViewBinding(UserListRecyclerViewAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.ll_root = Utils.findOptionalViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_display_name = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tv_display_name'", SourceSansTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", SourceSansTextView.class);
    target.tv_unblock = Utils.findOptionalViewAsType(source, R.id.tv_unblock, "field 'tv_unblock'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListRecyclerViewAdapter.UserViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

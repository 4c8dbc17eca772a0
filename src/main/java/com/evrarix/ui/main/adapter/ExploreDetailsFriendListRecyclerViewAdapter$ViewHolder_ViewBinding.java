/*
 * Binds the profile picture and two text views of an ExploreDetailsFriendListRecyclerViewAdapter
 * row to the holder's fields, and unbind clears those fields. If a view is missing or has the
 * wrong type, findRequiredViewAsType reports the quoted field name.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExploreDetailsFriendListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExploreDetailsFriendListRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ExploreDetailsFriendListRecyclerViewAdapter$ViewHolder_ViewBinding(
      ExploreDetailsFriendListRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailsFriendListRecyclerViewAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed. target is set to null right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the views to null means the holder no longer references the row's views after
    // unbinding.
    target.iv_profile_pic = null;
    target.tv_name = null;
    target.tv_user_name = null;
  }
}

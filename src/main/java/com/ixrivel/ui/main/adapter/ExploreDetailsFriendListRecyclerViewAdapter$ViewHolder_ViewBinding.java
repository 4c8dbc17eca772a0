/*
 * Binds the friend row holder's three views: profile picture, display name and username. The
 * constructor looks each up in the row's view tree and assigns it to the holder. unbind nulls all
 * three so the holder stops referencing the views.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExploreDetailsFriendListRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExploreDetailsFriendListRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public ExploreDetailsFriendListRecyclerViewAdapter$ViewHolder_ViewBinding(
      ExploreDetailsFriendListRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and names the field in
    // the message.
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", SourceSansTextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", SourceSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExploreDetailsFriendListRecyclerViewAdapter.ViewHolder target = this.target;
    // Clearing target first makes any later unbind call throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_profile_pic = null;
    target.tv_name = null;
    target.tv_user_name = null;
  }
}

/*
 * Binds the row views of a FriendRequestViewHolder and routes clicks on both the left section and
 * the accept text to the holder's single onItemClick. The clicked view is passed along so that the
 * holder can tell the two apart by id. Both clickable views are kept in their own fields, so that
 * unbind can detach their listeners after nulling the holder's view fields. unbind works once and
 * throws on a second call.
 */
package com.ixrivel.ui.main.features.chat.friend_request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FriendRequestRecyclerViewAdapter$FriendRequestViewHolder_ViewBinding implements Unbinder {
  private FriendRequestRecyclerViewAdapter.FriendRequestViewHolder target;

  private View rlLeftSectionView;

  private View tvAcceptView;

  @UiThread
  public FriendRequestRecyclerViewAdapter$FriendRequestViewHolder_ViewBinding(final FriendRequestRecyclerViewAdapter.FriendRequestViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and the method because this view takes part in both
    // bindings.
    view = Utils.findRequiredView(source, R.id.rl_left_section, "field 'rl_left_section' and method 'onItemClick'");
    target.rl_left_section = Utils.castView(view, R.id.rl_left_section, "field 'rl_left_section'", RelativeLayout.class);
    rlLeftSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked; the holder compares its id to decide between accept and
        // open profile.
        target.onItemClick(p0);
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // The local view variable is reused, which is why each clickable view is copied into its own
    // field before being reassigned.
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tv_accept' and method 'onItemClick'");
    target.tv_accept = Utils.castView(view, R.id.tv_accept, "field 'tv_accept'", TextView.class);
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestRecyclerViewAdapter.FriendRequestViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_left_section = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.tv_desc = null;
    target.tv_accept = null;

    // Listeners are removed through the kept fields, because the holder's fields were already
    // nulled above.
    rlLeftSectionView.setOnClickListener(null);
    rlLeftSectionView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
  }
}

/*
 * Wires the contact row holder's five views and sends clicks on the row root and on the action
 * label to the holder's onClick. The constructor looks up each view by id and keeps the two
 * clickable ones in fields so that unbind can detach their listeners. Unbind then nulls every
 * holder field and may run only once.
 */
package com.ixrivel.ui.main.features.chat.create_new.friend.mobile_contact;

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

public class AddNewFriendContactRecyclerViewAdapter$ContactItemViewHolder_ViewBinding implements Unbinder {
  private AddNewFriendContactRecyclerViewAdapter.ContactItemViewHolder target;

  private View rlRootView;

  private View tvActionView;

  @UiThread
  public AddNewFriendContactRecyclerViewAdapter$ContactItemViewHolder_ViewBinding(final AddNewFriendContactRecyclerViewAdapter.ContactItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'rl_root' and method 'onClick'");
    target.rl_root = Utils.castView(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    rlRootView = view;
    // ButterKnife's DebouncingOnClickListener suppresses further clicks that come in quick
    // succession, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    // Both clickable views call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewFriendContactRecyclerViewAdapter.ContactItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_root = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.tv_phone_number = null;
    target.tv_action = null;

    // The listeners are removed before the view references are dropped, so the row views no longer
    // hold the anonymous listeners that capture the holder.
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
  }
}

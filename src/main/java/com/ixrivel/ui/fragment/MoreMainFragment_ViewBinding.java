/*
 * Finds the fragment's four views by id and assigns them to its fields, then attaches a click
 * listener to the profile row and to the game, coupon and comment shortcuts. The fragment gets
 * this object from ButterKnife.bind and calls unbind in onDestroyView. Each clicked view is kept
 * in a field so unbind can detach its listener later. unbind clears target first, so it works once
 * and throws on any later call.
 */
package com.ixrivel.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

/**
 * Assigns the frag_more_main views to the fragment's fields and wires the profile row and the
 * three shortcuts. unbind undoes both.
 */
public class MoreMainFragment_ViewBinding implements Unbinder {
  private MoreMainFragment target;

  private View profileView;

  private View gameView;

  private View couponView;

  private View commentView;

  @UiThread
  public MoreMainFragment_ViewBinding(final MoreMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted name is used only in that error.
    target.iv_profile_pic = Utils.findRequiredViewAsType(source, R.id.iv_profile_pic, "field 'iv_profile_pic'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.rv_order_status = Utils.findRequiredViewAsType(source, R.id.rv_order_status, "field 'rv_order_status'", RecyclerView.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    // The profile row goes to ProfileClickListener; the other three share onViewClick, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onProfileClicked'");
    profileView = view;
    view.setOnClickListener(new ProfileClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_game, "method 'onViewClick'");
    gameView = view;
    view.setOnClickListener(new MoreMainGameClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClick'");
    couponView = view;
    view.setOnClickListener(new MoreMainCouponClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_my_comment, "method 'onViewClick'");
    commentView = view;
    view.setOnClickListener(new MoreMainCommentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_profile_pic = null;
    target.tv_username = null;
    target.rv_order_status = null;
    target.rv_menu = null;

    // Removing each listener lets the views drop their reference to the fragment.
    profileView.setOnClickListener(null);
    profileView = null;
    gameView.setOnClickListener(null);
    gameView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}

/*
 * Connects an EventMemberViewHolder to its row layout: four display views plus the ll_root
 * container, which serves both as a field and as the click target. The constructor attaches a
 * ButterKnife debouncing listener to ll_root that calls onViewClicked. It keeps that view in
 * clickView so unbind can detach the listener after setting the holder's fields to null.
 */
package com.evrarix.ui.main.features.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserListRecyclerViewAdapter$EventMemberViewHolder_ViewBinding implements Unbinder {
  private UserListRecyclerViewAdapter.EventMemberViewHolder target;

  private View clickView;

  @UiThread
  public UserListRecyclerViewAdapter$EventMemberViewHolder_ViewBinding(
      final UserListRecyclerViewAdapter.EventMemberViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    target.tvNicknameUl = Utils.findRequiredViewAsType(source, R.id.tv_nickname_ul, "field 'tvNicknameUl'", CustomTextView.class);
    target.tvUserNameUl = Utils.findRequiredViewAsType(source, R.id.tv_user_name_ul, "field 'tvUserNameUl'", CustomTextView.class);
    target.tvAdminUl = Utils.findRequiredViewAsType(source, R.id.tv_admin_ul, "field 'tvAdminUl'", CustomTextView.class);
    // ll_root is looked up once and used for both the field and the listener; the description
    // names both uses for the error raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    target.llRoot = Utils.castView(view,R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    clickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid repeat tap
    // does not call onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListRecyclerViewAdapter.EventMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvNicknameUl = null;
    target.tvUserNameUl = null;
    target.tvAdminUl = null;
    target.llRoot = null;

    // Removing the listener stops the row view from keeping a reference to this holder after
    // unbinding.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}

/*
 * Connects MoreViewProfileFragment's annotated fields to views in its layout and routes seven
 * click targets to the fragment's handlers through DebouncingOnClickListener. Five of the
 * clickable views are also stored in fragment fields, while tv_change_profile_pic and
 * tv_add_frquently are bound for their clicks only. Each clickable view is kept in a private field
 * so unbind can remove its listener. unbind also nulls the fragment's eight view fields, and a
 * second call throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.more.Profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.KeyValueEditTextView;
import com.ixrivel.view.more.SettingsItemView;
import com.ixrivel.view.topbar.BusinessTopBarView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreViewProfileFragment_ViewBinding implements Unbinder {
  private MoreViewProfileFragment target;

  /**
   * Each private View mirrors one click target and is kept only so unbind can detach that
   * listener.
   */
  private View ivProfilePicView;

  private View tvEmailView;

  private View tvPhoneView;

  private View ivCommitFriendRequestView;

  private View tvChangePasswordView;

  private View tvChangeProfilePicView;

  private View tvAddFrquentlyView;

  @UiThread
  public MoreViewProfileFragment_ViewBinding(final MoreViewProfileFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the id or the view is of another type; the quoted
    // description names the field and method in that error.
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'iv_profile_pic' and method 'iv_profile_picClicked'");
    target.iv_profile_pic = Utils.castView(view, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    ivProfilePicView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_profile_picClicked();
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", KeyValueEditTextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", SettingsItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'tv_emailClicked'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", SettingsItemView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_emailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'changePhoneNumber'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", SettingsItemView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commit_friend_request, "field 'iv_commit_friend_request' and method 'changeFriendRequest'");
    target.iv_commit_friend_request = Utils.castView(view, R.id.iv_commit_friend_request, "field 'iv_commit_friend_request'", ImageView.class);
    ivCommitFriendRequestView = view;
    // changeFriendRequest flips the selection and sends it, so debouncing keeps a quick double tap
    // from flipping it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeFriendRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tv_change_password' and method 'tv_change_passwordClicked'");
    target.tv_change_password = Utils.castView(view, R.id.tv_change_password, "field 'tv_change_password'", SettingsItemView.class);
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_change_passwordClicked();
      }
    });
    // No fragment field holds this view; it is looked up only to route its click.
    view = Utils.findRequiredView(source, R.id.tv_change_profile_pic, "method 'tv_change_profile_picClicked'");
    tvChangeProfilePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_change_profile_picClicked();
      }
    });
    // Also click-only: the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.tv_add_frquently, "method 'addFrquently'");
    tvAddFrquentlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addFrquently();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreViewProfileFragment target = this.target;
    // Refuses a second unbind, and drops target first so this binding no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding its old views after onDestroyView.
    target.view_topBar = null;
    target.iv_profile_pic = null;
    target.et_nickname = null;
    target.tv_username = null;
    target.tv_email = null;
    target.tv_phone = null;
    target.iv_commit_friend_request = null;
    target.tv_change_password = null;

    // Clearing each listener removes the anonymous handler's reference back to the fragment.
    ivProfilePicView.setOnClickListener(null);
    ivProfilePicView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    ivCommitFriendRequestView.setOnClickListener(null);
    ivCommitFriendRequestView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    tvChangeProfilePicView.setOnClickListener(null);
    tvChangeProfilePicView = null;
    tvAddFrquentlyView.setOnClickListener(null);
    tvAddFrquentlyView = null;
  }
}

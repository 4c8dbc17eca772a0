/*
 * Binds the profile fragment's views and click handlers for ButterKnife: ButterKnife.bind in
 * onCreateView creates it, and the fragment keeps it as its Unbinder. The constructor finds each
 * view in the inflated layout and casts it into the matching fragment field. For each clickable
 * view it installs a debouncing listener that calls the fragment's handler method. unbind, called
 * from onDestroyView, undoes all of it.
 */
package com.evrarix.ui.main.features.more.Profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.view.KeyValueEditTextView;
import com.evrarix.view.more.SettingsItemView;
import com.evrarix.view.topbar.BusinessTopBarView;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreViewProfileFragment_ViewBinding implements Unbinder {
  private MoreViewProfileFragment target;

  /**
   * Views that got click listeners are kept so unbind can remove them.
   */
  private View changePasswordView;

  private View phoneView;

  private View emailView;

  private View friendRequestView;

  private View profilePicView;

  private View changeProfilePicView;

  @UiThread
  public MoreViewProfileFragment_ViewBinding(final MoreViewProfileFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout lacks the id, and the description text names the field
    // and method in that error.
    target.view_topBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'view_topBar'", BusinessTopBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_profile_pic, "field 'iv_profile_pic' and method 'iv_profile_picClicked'");
    target.iv_profile_pic = Utils.castView(view, R.id.iv_profile_pic, "field 'iv_profile_pic'", CircleImageView.class);
    profilePicView = view;
    // DebouncingClickListener drops rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile_picClicked();
      }
    });
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", KeyValueEditTextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", SettingsItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'tv_emailClicked'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", SettingsItemView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_emailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'changePhoneNumber'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", SettingsItemView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_friend_request, "field 'iv_friend_request' and method 'changeFriendRequest'");
    target.iv_friend_request = Utils.castView(view, R.id.iv_friend_request, "field 'iv_friend_request'", ImageView.class);
    friendRequestView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFriendRequest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tv_change_password' and method 'tv_change_passwordClicked'");
    target.tv_change_password = Utils.castView(view, R.id.tv_change_password, "field 'tv_change_password'", SettingsItemView.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_change_passwordClicked();
      }
    });
    // Only a click handler is bound here, with no matching fragment field, so changeProfilePicView
    // is the only reference kept to this view.
    view = Utils.findRequiredView(source, R.id.tv_change_profile_pic, "method 'tv_change_profile_picClicked'");
    changeProfilePicView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_change_profile_picClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreViewProfileFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that have been destroyed.
    target.view_topBar = null;
    target.iv_profile_pic = null;
    target.et_nickname = null;
    target.tv_username = null;
    target.tv_email = null;
    target.tv_phone = null;
    target.iv_friend_request = null;
    target.tv_change_password = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    profilePicView.setOnClickListener(null);
    profilePicView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    friendRequestView.setOnClickListener(null);
    friendRequestView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changeProfilePicView.setOnClickListener(null);
    changeProfilePicView = null;
  }
}

/*
 * Connects MoreSecurityPrivacyFragment's fields and click methods to the views of its layout, and
 * undoes that in unbind. Three clickable views get debouncing listeners that call
 * tv_blocked_listTap, tv_update_password and changeFriendRequest. Their references are kept so
 * unbind can detach the listeners after nulling the three fragment fields.
 */
package com.evrarix.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.evrarix.R;
import com.evrarix.view.more.SettingsItemView;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

public class MoreSecurityPrivacyFragment_ViewBinding implements Unbinder {
  private MoreSecurityPrivacyFragment target;

  private View viewTvBlockedList;

  /**
   * ll_friend_request has no fragment field, so this reference is the only way unbind can reach
   * it.
   */
  private View viewLlFriendRequest;

  private View viewTvUpdatePassword;

  @UiThread
  public MoreSecurityPrivacyFragment_ViewBinding(
      final MoreSecurityPrivacyFragment target, View source) {
    this.target = target;

    View view;
    // iv_fri_request gets no listener from this binding; the fragment installs its own plain click
    // listener on it in onCreateView.
    target.iv_fri_request = Utils.findRequiredViewAsType(source, R.id.iv_fri_request, "field 'iv_fri_request'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_blocked_list, "field 'tv_blocked_list' and method 'tv_blocked_listTap'");
    target.tv_blocked_list = Utils.castView(view, R.id.tv_blocked_list, "field 'tv_blocked_list'", SettingsItemView.class);
    viewTvBlockedList = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tv_blocked_listTap();
      }
    });
    // The field and the method share the name tv_update_password, and the description lists both
    // for error messages.
    view = Utils.findRequiredView(source, R.id.tv_update_password, "field 'tv_update_password' and method 'tv_update_password'");
    target.tv_update_password = Utils.castView(view, R.id.tv_update_password, "field 'tv_update_password'", SettingsItemView.class);
    viewTvUpdatePassword = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tv_update_password();
      }
    });
    // Only a method is bound for ll_friend_request, so no cast is made and any View type is
    // accepted.
    view = Utils.findRequiredView(source, R.id.ll_friend_request, "method 'changeFriendRequest'");
    viewLlFriendRequest = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changeFriendRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSecurityPrivacyFragment target = this.target;
    // A second unbind, for example after onDestroyView has already called it, throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_fri_request = null;
    target.tv_blocked_list = null;
    target.tv_update_password = null;

    viewTvBlockedList.setOnClickListener(null);
    viewTvBlockedList = null;
    viewTvUpdatePassword.setOnClickListener(null);
    viewTvUpdatePassword = null;
    viewLlFriendRequest.setOnClickListener(null);
    viewLlFriendRequest = null;
  }
}

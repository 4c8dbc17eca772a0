/*
 * Binds MoreSecurityPrivacyFragment's annotated fields to views in the inflated layout. It also
 * routes the blocked-list, update-password and friend-request-row clicks to the fragment's
 * handlers through DebouncingOnClickListener. The clickable views are kept in private fields so
 * unbind can detach their listeners. unbind also nulls the fragment's view fields and may run once
 * per binding. iv_fri_request is bound as a field only, because its click listener is set by the
 * fragment itself.
 */
package com.ixrivel.ui.main.features.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixrivel.R;
import com.ixrivel.view.more.SettingsItemView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MoreSecurityPrivacyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private MoreSecurityPrivacyFragment target;

  private View tvBlockedListView;

  private View tvUpdatePasswordView;

  private View llFriendRequestView;

  @UiThread
  public MoreSecurityPrivacyFragment_ViewBinding(final MoreSecurityPrivacyFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the layout has no view with this id or it has another type, so the
    // layout must declare every id used here.
    target.iv_fri_request = Utils.findRequiredViewAsType(source, R.id.iv_fri_request, "field 'iv_fri_request'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_blocked_list, "field 'tv_blocked_list' and method 'tv_blocked_listTap'");
    target.tv_blocked_list = Utils.castView(view, R.id.tv_blocked_list, "field 'tv_blocked_list'", SettingsItemView.class);
    tvBlockedListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_blocked_listTap();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_password, "field 'tv_update_password' and method 'tv_update_password'");
    target.tv_update_password = Utils.castView(view, R.id.tv_update_password, "field 'tv_update_password'", SettingsItemView.class);
    tvUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_update_password();
      }
    });
    // The friend-request row is looked up only for its click; no fragment field keeps it.
    view = Utils.findRequiredView(source, R.id.ll_friend_request, "method 'changeFriendRequest'");
    llFriendRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeFriendRequest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSecurityPrivacyFragment target = this.target;
    // A second unbind throws instead of silently passing, and dropping target first stops this
    // binding from holding the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_fri_request = null;
    target.tv_blocked_list = null;
    target.tv_update_password = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous click handlers.
    tvBlockedListView.setOnClickListener(null);
    tvBlockedListView = null;
    tvUpdatePasswordView.setOnClickListener(null);
    tvUpdatePasswordView = null;
    llFriendRequestView.setOnClickListener(null);
    llFriendRequestView = null;
  }
}

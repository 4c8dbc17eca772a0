/*
 * Connects the view fields of GroupProfileFragment to the inflated layout and wires the add-member
 * text's click to onViewClicked. The constructor assigns each field from a call that takes the
 * source view, that field's resource id, a description and the expected class. unbind reverses
 * this by nulling every field and detaching the click listener. GroupProfileFragment keeps this
 * object as its Unbinder and calls unbind in onDestroyView.
 */
package com.evrarix.ui.main.features.chat.profile.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.evrarix.R;
import com.evrarix.ui.main.features.chat.create_new.group.info.GroupMemberListView;
import com.evrarix.view.ContactInfoView;
import com.evrarix.view.widget.CustomTextView;
import com.evrarix.view.topbar.BusinessTopBarView;

public class GroupProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private com.evrarix.ui.main.features.chat.profile.group.GroupProfileFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View addGroupMemberView;

  @UiThread
  public GroupProfileFragment_ViewBinding(final com.evrarix.ui.main.features.chat.profile.group.GroupProfileFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = butterknife.internal.Utils.b(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_group_icon = butterknife.internal.Utils.b(source, R.id.iv_group_icon, "field 'iv_group_icon'", ImageView.class);
    target.tv_group_name = butterknife.internal.Utils.b(source, R.id.tv_group_name, "field 'tv_group_name'", CustomTextView.class);
    target.view_contact_info = butterknife.internal.Utils.b(source, R.id.view_contact_info, "field 'view_contact_info'", ContactInfoView.class);
    target.tv_group_member_count = butterknife.internal.Utils.b(source, R.id.tv_group_member_count, "field 'tv_group_member_count'", CustomTextView.class);
    // The add-member view is looked up once and serves both as the field and as the click source,
    // which is why the message names both.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_add_group_member, "field 'tv_add_group_member' and method 'onViewClicked'");
    target.tv_add_group_member = butterknife.internal.Utils.c(view, R.id.tv_add_group_member, "field 'tv_add_group_member'", CustomTextView.class);
    addGroupMemberView = view;
    // Clicks are forwarded to the fragment's onViewClicked through the captured final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onViewClicked();
      }
    });
    target.rv_group_member = butterknife.internal.Utils.b(source, R.id.rv_group_member, "field 'rv_group_member'", GroupMemberListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.evrarix.ui.main.features.chat.profile.group.GroupProfileFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.iv_group_icon = null;
    target.tv_group_name = null;
    target.view_contact_info = null;
    target.tv_group_member_count = null;
    target.tv_add_group_member = null;
    target.rv_group_member = null;

    // Removing the listener drops the view's reference to the fragment.
    addGroupMemberView.setOnClickListener(null);
    addGroupMemberView = null;
  }
}

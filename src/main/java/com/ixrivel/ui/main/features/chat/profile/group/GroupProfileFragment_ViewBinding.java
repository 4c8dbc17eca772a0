/*
 * Connects GroupProfileFragment's annotated fields to views in its inflated layout by resource id,
 * and sends clicks on the add-member label to onViewClicked. The fragment creates this object
 * through ButterKnife.bind in onCreateView and calls unbind in onDestroyView, which nulls every
 * field and removes the click listener.
 */
package com.ixrivel.ui.main.features.chat.profile.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.ui.main.features.chat.create_new.group.info.GroupMemberRecyclerView;
import com.ixrivel.view.ContactInfoView;
import com.ixrivel.view.font.SourceSansTextView;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class GroupProfileFragment_ViewBinding implements Unbinder {
  private GroupProfileFragment target;

  /**
   * Kept separately so that unbind can remove the click listener after the target's fields are
   * cleared.
   */
  private View addMemberView;

  @UiThread
  public GroupProfileFragment_ViewBinding(final GroupProfileFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.iv_group_icon = Utils.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'iv_group_icon'", ImageView.class);
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", SourceSansTextView.class);
    target.view_contact_info = Utils.findRequiredViewAsType(source, R.id.view_contact_info, "field 'view_contact_info'", ContactInfoView.class);
    target.tv_group_member_count = Utils.findRequiredViewAsType(source, R.id.tv_group_member_count, "field 'tv_group_member_count'", SourceSansTextView.class);
    // findRequiredView throws if the layout lacks the id, and castView checks the type; the same
    // view is kept for its click listener.
    target.tv_add_group_member = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_add_group_member, "field 'tv_add_group_member' and method 'onViewClicked'"), R.id.tv_add_group_member, "field 'tv_add_group_member'", SourceSansTextView.class);
    addMemberView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a quick double tap opens a
    // single add-member screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv_group_member = Utils.findRequiredViewAsType(source, R.id.rv_group_member, "field 'rv_group_member'", GroupMemberRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupProfileFragment target = this.target;
    // A second call to unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.iv_group_icon = null;
    target.tv_group_name = null;
    target.view_contact_info = null;
    target.tv_group_member_count = null;
    target.tv_add_group_member = null;
    target.rv_group_member = null;

    // Removing the listener frees the view's reference to the fragment through the anonymous
    // class.
    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}

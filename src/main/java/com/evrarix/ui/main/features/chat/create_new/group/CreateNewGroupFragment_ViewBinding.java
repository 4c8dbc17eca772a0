/*
 * Fills the four view fields of the new group fragment from its inflated layout, and nulls them
 * again on unbind. No click listeners are set here; the fragment attaches its own in
 * setupListeners.
 */
package com.evrarix.ui.main.features.chat.create_new.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomSearchView;
import com.evrarix.view.horizontal_participant_list.HorizontalParticipantList;
import com.evrarix.view.topbar.BusinessTopBarView;

public class CreateNewGroupFragment_ViewBinding implements Unbinder {
  private CreateNewGroupFragment target;

  @UiThread
  public CreateNewGroupFragment_ViewBinding(CreateNewGroupFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, so a layout mismatch
    // fails at bind time.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_participant_list = Utils.findRequiredViewAsType(source, R.id.view_participant_list, "field 'view_participant_list'", HorizontalParticipantList.class);
    target.view_friend_list = Utils.findRequiredViewAsType(source, R.id.view_friend_list, "field 'view_friend_list'", FriendListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewGroupFragment target = this.target;
    // A second unbind throws instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code that reaches them later would fail.
    target.view_topbar = null;
    target.view_search = null;
    target.view_participant_list = null;
    target.view_friend_list = null;
  }
}

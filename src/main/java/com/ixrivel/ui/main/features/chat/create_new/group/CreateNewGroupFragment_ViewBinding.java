/*
 * Binds the four views of CreateNewGroupFragment's layout into its public fields when
 * ButterKnife.bind runs, and releases them again in unbind. No click listeners are set here; the
 * fragment attaches its own in initListeners.
 */
package com.ixrivel.ui.main.features.chat.create_new.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomSearchView;
import com.ixrivel.view.horizontal_participant_list.HorizontalParticipantList;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class CreateNewGroupFragment_ViewBinding implements Unbinder {
  private CreateNewGroupFragment target;

  @UiThread
  public CreateNewGroupFragment_ViewBinding(CreateNewGroupFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_search = Utils.findRequiredViewAsType(source, R.id.view_search, "field 'view_search'", CustomSearchView.class);
    target.view_participant_list = Utils.findRequiredViewAsType(source, R.id.view_participant_list, "field 'view_participant_list'", HorizontalParticipantList.class);
    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // contain all four views.
    target.view_friend_list = Utils.findRequiredViewAsType(source, R.id.view_friend_list, "field 'view_friend_list'", AddParticipantsRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateNewGroupFragment target = this.target;
    // Unbinding twice throws, so the fragment must call unbind only once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_search = null;
    target.view_participant_list = null;
    target.view_friend_list = null;
  }
}

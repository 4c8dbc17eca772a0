/*
 * Links the participant fragment's list widget and empty placeholder to the views with matching
 * ids in the inflated layout. Either lookup fails at once with the field name if the view is
 * missing, and the list also fails if it is not an EmptyViewRecyclerView. unbind nulls both fields
 * and the target, so calling it twice throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.more.polling.participant_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.EmptyViewRecyclerView;

public class PollingParticipantFragment_ViewBinding implements Unbinder {
  private PollingParticipantFragment target;

  @UiThread
  public PollingParticipantFragment_ViewBinding(PollingParticipantFragment target, View source) {
    this.target = target;

    target.rv_participant_list = Utils.findRequiredViewAsType(source,
        R.id.rc_userList, "field 'rv_participant_list'", EmptyViewRecyclerView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingParticipantFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rv_participant_list = null;
    target.empty_view = null;
  }
}

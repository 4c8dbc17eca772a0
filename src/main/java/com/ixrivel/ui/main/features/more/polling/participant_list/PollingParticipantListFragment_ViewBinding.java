/*
 * Resolves the tab layout and view pager by id from the inflated layout and assigns them to the
 * fragment's fields. It throws with the field name if a view is missing or of the wrong type.
 * unbind clears both fields and drops the target, so a second call throws IllegalStateException
 * because the target is already null.
 */
package com.ixrivel.ui.main.features.more.polling.participant_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTabLayout;

public class PollingParticipantListFragment_ViewBinding implements Unbinder {
  private PollingParticipantListFragment target;

  @UiThread
  public PollingParticipantListFragment_ViewBinding(PollingParticipantListFragment target,
      View source) {
    this.target = target;

    target.tl_status = Utils.findRequiredViewAsType(source,
        R.id.tl_status, "field 'tl_status'", SourceSansTabLayout.class);
    target.vp_participant = Utils.findRequiredViewAsType(source, R.id.vp_participant, "field 'vp_participant'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingParticipantListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tl_status = null;
    target.vp_participant = null;
  }
}

/*
 * Binds the top bar and event list of OrganizerDetailsPastEventFragment and releases them again;
 * the fragment keeps this as its Unbinder and calls unbind in onDestroyView.
 */
package com.evrarix.ui.main.features.explore.details.organizer.past_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class OrganizerDetailsPastEventFragment_ViewBinding implements Unbinder {
  private OrganizerDetailsPastEventFragment target;

  @UiThread
  public OrganizerDetailsPastEventFragment_ViewBinding(OrganizerDetailsPastEventFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has a different
    // type.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_event = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rv_event'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizerDetailsPastEventFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any second unbind fail at the check above instead of nulling the
    // fields twice.
    this.target = null;

    target.view_topbar = null;
    target.rv_event = null;
  }
}

/*
 * Connects the top bar and event list of the past-event fragment to their layout ids and clears
 * them again. findRequiredViewAsType throws when a view is missing or of the wrong type. unbind
 * nulls both fields and drops the target so the fragment cannot be touched through this binding,
 * and a repeated unbind throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.explore.details.organizer.past_event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class OrganizerDetailsPastEventFragment_ViewBinding implements Unbinder {
  private OrganizerDetailsPastEventFragment target;

  @UiThread
  public OrganizerDetailsPastEventFragment_ViewBinding(
      OrganizerDetailsPastEventFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_event = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rv_event'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizerDetailsPastEventFragment target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_event = null;
  }
}

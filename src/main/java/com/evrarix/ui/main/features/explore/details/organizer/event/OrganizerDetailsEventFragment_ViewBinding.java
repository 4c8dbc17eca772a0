/*
 * Binds the count label and event list of OrganizerDetailsEventFragment and releases them again;
 * the fragment keeps this as the Unbinder it calls in onDestroyView.
 */
package com.evrarix.ui.main.features.explore.details.organizer.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTextView;

public class OrganizerDetailsEventFragment_ViewBinding implements Unbinder {
  private OrganizerDetailsEventFragment target;

  @UiThread
  public OrganizerDetailsEventFragment_ViewBinding(OrganizerDetailsEventFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has a different
    // type.
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", CustomTextView.class);
    target.rv_event = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rv_event'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizerDetailsEventFragment target = this.target;
    // A second unbind throws here, because the first call nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tv_count = null;
    target.rv_event = null;
  }
}

/*
 * Connects the two views of the organizer event fragment to their layout ids and clears them
 * again. The constructor looks up tv_count and rv_event with findRequiredViewAsType, which throws
 * if a view is missing or has the wrong type. unbind nulls both fields and drops the target, and a
 * second call throws IllegalStateException.
 */
package com.ixrivel.ui.main.features.explore.details.organizer.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTextView;

public class OrganizerDetailsEventFragment_ViewBinding implements Unbinder {
  private OrganizerDetailsEventFragment target;

  @UiThread
  public OrganizerDetailsEventFragment_ViewBinding(OrganizerDetailsEventFragment target,
      View source) {
    this.target = target;

    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", SourceSansTextView.class);
    target.rv_event = Utils.findRequiredViewAsType(source, R.id.rv_event, "field 'rv_event'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganizerDetailsEventFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_count = null;
    target.rv_event = null;
  }
}

/*
 * Connects an EventReactionDetailsIconFragment to its layout by looking up rv_reaction_icon, which
 * throws if the id is missing or the view is not a RecyclerView. unbind clears that field once and
 * throws IllegalStateException on a second call.
 */
package com.ixrivel.ui.main.reaction;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ixrivel.R;

public class EventReactionDetailsIconFragment_ViewBinding implements Unbinder {
  private EventReactionDetailsIconFragment target;

  @UiThread
  public EventReactionDetailsIconFragment_ViewBinding(EventReactionDetailsIconFragment target,
      View source) {
    this.target = target;

    target.rv_reaction_icon = Utils.findRequiredViewAsType(source, R.id.rv_reaction_icon, "field 'rv_reaction_icon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventReactionDetailsIconFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reaction_icon = null;
  }
}

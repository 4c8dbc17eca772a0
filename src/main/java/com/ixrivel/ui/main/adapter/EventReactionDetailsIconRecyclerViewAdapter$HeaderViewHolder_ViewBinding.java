/*
 * Binds the header row's single text view into the holder's tv_header field, throwing at
 * construction if the layout lacks a TextView with that id, and nulls it on unbind. unbind may run
 * only once, because a second call finds no target and throws.
 */
package com.ixrivel.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class EventReactionDetailsIconRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private EventReactionDetailsIconRecyclerViewAdapter.HeaderViewHolder target;

  @UiThread
  public EventReactionDetailsIconRecyclerViewAdapter$HeaderViewHolder_ViewBinding(EventReactionDetailsIconRecyclerViewAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EventReactionDetailsIconRecyclerViewAdapter.HeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.target = null;

    target.tv_header = null;
  }
}

/*
 * Binds the header row's single text view to HeaderViewHolder.tv_header and clears it on unbind;
 * no click handling is attached. Construction fails if the layout lacks tv_header or it is not a
 * TextView, and a second unbind throws because target is already null.
 */
package com.evrarix.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class EventReactionDetailsIconRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private EventReactionDetailsIconRecyclerViewAdapter.HeaderViewHolder target;

  @UiThread
  public EventReactionDetailsIconRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      EventReactionDetailsIconRecyclerViewAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventReactionDetailsIconRecyclerViewAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_header = null;
  }
}

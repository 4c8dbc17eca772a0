/*
 * Connects a row view holder's view_polling_item field to the PollingItemView in the row layout,
 * failing at bind time if that id is absent, and clears the field again on unbind.
 */
package com.ixrivel.ui.main.features.chat.chatroom.chat.plug_in.polling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.PollingItemView;

public class PollingPlugInListRecyclerViewAdapter$PollingPlugInItemViewHolder_ViewBinding implements Unbinder {
  private PollingPlugInListRecyclerViewAdapter.PollingPlugInItemViewHolder target;

  @UiThread
  public PollingPlugInListRecyclerViewAdapter$PollingPlugInItemViewHolder_ViewBinding(PollingPlugInListRecyclerViewAdapter.PollingPlugInItemViewHolder target,
      View source) {
    this.target = target;

    target.view_polling_item = Utils.findRequiredViewAsType(source, R.id.view_polling_item, "field 'view_polling_item'", PollingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingPlugInListRecyclerViewAdapter.PollingPlugInItemViewHolder target = this.target;
    // Nulling target after the first call makes any repeat call throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_polling_item = null;
  }
}

/*
 * Connects a PollingItemViewHolder to its single PollingItemView through Butterknife. unbind
 * clears that field and throws if called twice.
 */
package com.ixrivel.ui.main.features.more.polling.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.PollingItemView;

public class PollingRecyclerViewAdapter$PollingItemViewHolder_ViewBinding implements Unbinder {
  private PollingRecyclerViewAdapter.PollingItemViewHolder target;

  @UiThread
  public PollingRecyclerViewAdapter$PollingItemViewHolder_ViewBinding(PollingRecyclerViewAdapter.PollingItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout has no view with this id or if it is not a PollingItemView.
    target.view_polling_item = Utils.findRequiredViewAsType(source, R.id.view_polling_item, "field 'view_polling_item'", PollingItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PollingRecyclerViewAdapter.PollingItemViewHolder target = this.target;
    // The target is nulled first, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_polling_item = null;
  }
}

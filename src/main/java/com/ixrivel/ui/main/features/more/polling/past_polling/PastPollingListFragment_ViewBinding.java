/*
 * Binds the fragment's RecyclerView field from the inflated view and sets it back to null on
 * unbind. The constructor fails if that id is absent or is not a RecyclerView, and a second unbind
 * throws because target is already null.
 */
package com.ixrivel.ui.main.features.more.polling.past_polling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class PastPollingListFragment_ViewBinding implements Unbinder {
  private PastPollingListFragment target;

  @UiThread
  public PastPollingListFragment_ViewBinding(PastPollingListFragment target, View source) {
    this.target = target;

    target.rv_past_polling = Utils.findRequiredViewAsType(source, R.id.rv_past_polling, "field 'rv_past_polling'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastPollingListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_past_polling = null;
  }
}

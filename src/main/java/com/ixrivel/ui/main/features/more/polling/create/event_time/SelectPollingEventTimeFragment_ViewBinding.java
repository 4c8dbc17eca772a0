/*
 * Connects a fragment's top bar and time-options RecyclerView fields to views in its layout, and
 * clears them on unbind. A missing or wrongly typed view makes the constructor throw, and a second
 * unbind throws because target is already null.
 */
package com.ixrivel.ui.main.features.more.polling.create.event_time;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class SelectPollingEventTimeFragment_ViewBinding implements Unbinder {
  private SelectPollingEventTimeFragment target;

  @UiThread
  public SelectPollingEventTimeFragment_ViewBinding(SelectPollingEventTimeFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_time_options = Utils.findRequiredViewAsType(source, R.id.rv_time_options, "field 'rv_time_options'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before nulling the field, so the clearing below still reaches the
    // fragment.
    SelectPollingEventTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_time_options = null;
  }
}

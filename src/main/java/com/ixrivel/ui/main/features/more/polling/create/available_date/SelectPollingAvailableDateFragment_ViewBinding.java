/*
 * Connects a fragment's top bar and its dates RecyclerView fields to views in the inflated layout.
 * The constructor fills both fields, and unbind clears them and refuses a second call.
 */
package com.ixrivel.ui.main.features.more.polling.create.available_date;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class SelectPollingAvailableDateFragment_ViewBinding implements Unbinder {
  private SelectPollingAvailableDateFragment target;

  /**
   * Each lookup throws if source has no view with that id or the view has the wrong type, so the
   * layout must contain both views.
   */
  @UiThread
  public SelectPollingAvailableDateFragment_ViewBinding(SelectPollingAvailableDateFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.rv_polling_dates = Utils.findRequiredViewAsType(source, R.id.rv_polling_dates, "field 'rv_polling_dates'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPollingAvailableDateFragment target = this.target;
    // A repeat call finds target already null and throws, so one binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.rv_polling_dates = null;
  }
}

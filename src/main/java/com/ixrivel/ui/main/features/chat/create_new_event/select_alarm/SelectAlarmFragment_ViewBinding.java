/*
 * Binds the fragment's top bar and alarm list fields to their views in the inflated layout,
 * failing with a descriptive message if either id is missing or has the wrong type. unbind nulls
 * both fields so the fragment no longer holds the destroyed views.
 */
package com.ixrivel.ui.main.features.chat.create_new_event.select_alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class SelectAlarmFragment_ViewBinding implements Unbinder {
  private SelectAlarmFragment target;

  @UiThread
  public SelectAlarmFragment_ViewBinding(SelectAlarmFragment target, View source) {
    this.target = target;

    target.viewTopBar = Utils.findRequiredViewAsType(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
    target.rvAlarmSelect = Utils.findRequiredViewAsType(source, R.id.rv_alarm_select, "field 'rvAlarmSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAlarmFragment target = this.target;
    // A second unbind call fails here instead of silently clearing fields that a later bind may
    // have set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopBar = null;
    target.rvAlarmSelect = null;
  }
}

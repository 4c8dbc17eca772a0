/*
 * Wires the fragment's top bar and alarm list fields to views in the inflated layout and clears
 * them again on unbind; the fragment's onDestroyView triggers that unbind.
 */
package com.evrarix.ui.main.features.chat.create_new_event.select_alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class SelectAlarmFragment_ViewBinding implements Unbinder {
  private SelectAlarmFragment target;

  @UiThread
  public SelectAlarmFragment_ViewBinding(SelectAlarmFragment target, View source) {
    this.target = target;

    target.viewTopBar = Utils.b(source, R.id.view_topBar, "field 'viewTopBar'", BusinessTopBarView.class);
    target.rvAlarmSelect = Utils.b(source, R.id.rv_alarm_select, "field 'rvAlarmSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAlarmFragment target = this.target;
    // An instance unbinds only once: target is nulled here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopBar = null;
    target.rvAlarmSelect = null;
  }
}

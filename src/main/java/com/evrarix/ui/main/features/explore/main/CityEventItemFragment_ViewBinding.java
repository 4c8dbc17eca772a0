/*
 * Binds CityEventItemFragment's list and refresh-layout fields to views found by id in the
 * inflated layout, and nulls them on unbind. A missing or mistyped view makes the lookup throw,
 * and unbinding twice throws IllegalStateException.
 */
package com.evrarix.ui.main.features.explore.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evrarix.R;

public class CityEventItemFragment_ViewBinding implements Unbinder {
  private CityEventItemFragment target;

  @UiThread
  public CityEventItemFragment_ViewBinding(CityEventItemFragment target, View source) {
    this.target = target;

    target.rev_event = Utils.findRequiredViewAsType(source, R.id.rev_event, "field 'rev_event'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityEventItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first so the null check above catches a repeated call.
    this.target = null;

    target.rev_event = null;
    target.refreshLayout = null;
  }
}

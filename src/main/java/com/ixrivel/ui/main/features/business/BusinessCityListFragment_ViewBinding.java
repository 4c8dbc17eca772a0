/*
 * Links BusinessCityListFragment's city RecyclerView to its view, and unbind clears it again.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class BusinessCityListFragment_ViewBinding implements Unbinder {
  private BusinessCityListFragment target;

  @UiThread
  public BusinessCityListFragment_ViewBinding(BusinessCityListFragment target, View source) {
    this.target = target;

    // Fails with the quoted field name if rev_city is missing or is not a RecyclerView.
    target.rev_city = Utils.findRequiredViewAsType(source, R.id.rev_city, "field 'rev_city'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCityListFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_city = null;
  }
}

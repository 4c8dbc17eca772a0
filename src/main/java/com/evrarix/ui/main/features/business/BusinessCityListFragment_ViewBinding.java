/*
 * Finds rev_city by id in the inflated layout and assigns it to BusinessCityListFragment, failing
 * at construction if it is missing or not a RecyclerView. unbind clears that field and the stored
 * target, and throws IllegalStateException if called again.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;

public class BusinessCityListFragment_ViewBinding implements Unbinder {
  private BusinessCityListFragment target;

  @UiThread
  public BusinessCityListFragment_ViewBinding(BusinessCityListFragment target, View source) {
    this.target = target;

    target.rev_city = Utils.findRequiredViewAsType(source, R.id.rev_city, "field 'rev_city'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCityListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rev_city = null;
  }
}

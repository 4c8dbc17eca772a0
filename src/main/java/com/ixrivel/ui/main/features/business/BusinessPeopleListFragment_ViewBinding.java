/*
 * ButterKnife binding for BusinessPeopleListFragment. It fills the fragment's three view fields
 * from the inflated layout and clears them again on unbind.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessPeopleListFragment_ViewBinding implements Unbinder {
  private BusinessPeopleListFragment target;

  /**
   * Each lookup throws IllegalStateException if its id is missing, or if the view cannot be cast
   * to the requested class, such as the custom BusinessTopBarView.
   */
  @UiThread
  public BusinessPeopleListFragment_ViewBinding(BusinessPeopleListFragment target, View source) {
    this.target = target;

    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPeopleListFragment target = this.target;
    // Guards against unbinding twice. The first call nulls target, so a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views of a destroyed hierarchy. Reads
    // after this point see null.
    target.view_topbar_business = null;
    target.rev_type = null;
    target.tv_message = null;
  }
}

/*
 * Binds BusinessPeopleListFragment's three views by id and type when constructed, and clears them
 * again in unbind.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessPeopleListFragment_ViewBinding implements Unbinder {
  private BusinessPeopleListFragment target;

  @UiThread
  public BusinessPeopleListFragment_ViewBinding(BusinessPeopleListFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the inflated layout or the view has the wrong
    // class. The quoted field name appears in that failure.
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.rev_type = Utils.findRequiredViewAsType(source, R.id.rev_type, "field 'rev_type'", RecyclerView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessPeopleListFragment target = this.target;
    // Unbinding a second time throws here, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar_business = null;
    target.rev_type = null;
    target.tv_message = null;
  }
}

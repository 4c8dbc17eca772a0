/*
 * Links BusinessAddTagFragment's top bar and three RecyclerView fields to their views in the
 * inflated layout, and unbind clears them again.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class BusinessAddTagFragment_ViewBinding implements Unbinder {
  private BusinessAddTagFragment target;

  @UiThread
  public BusinessAddTagFragment_ViewBinding(BusinessAddTagFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.view_topbar_business = Utils.findRequiredViewAsType(source, R.id.view_topbar_business, "field 'view_topbar_business'", BusinessTopBarView.class);
    target.rv_home_model = Utils.findRequiredViewAsType(source, R.id.rv_home_model, "field 'rv_home_model'", RecyclerView.class);
    target.rv_keyword = Utils.findRequiredViewAsType(source, R.id.rv_keyword, "field 'rv_keyword'", RecyclerView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessAddTagFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar_business = null;
    target.rv_home_model = null;
    target.rv_keyword = null;
    target.rv_type = null;
  }
}

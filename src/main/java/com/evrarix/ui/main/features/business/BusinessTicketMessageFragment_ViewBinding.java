/*
 * Assigns BusinessTicketMessageFragment's tab layout and pager from the inflated layout, throwing
 * if either id is missing or of the wrong type; unbind nulls both, and only once.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager;

public class BusinessTicketMessageFragment_ViewBinding implements Unbinder {
  private BusinessTicketMessageFragment target;

  @UiThread
  public BusinessTicketMessageFragment_ViewBinding(BusinessTicketMessageFragment target,
      View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessTicketMessageFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to the destroyed view tree.
    target.tabLayout = null;
    target.customViewPager = null;
  }
}

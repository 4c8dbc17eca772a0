/*
 * Looks up the tab layout and custom pager of a BusinessTicketMessageFragment in a given root view
 * and stores them in its fields; unbind nulls them again and may be called only once per binding.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomViewPager;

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
    // A null target means unbind already ran, so a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.customViewPager = null;
  }
}

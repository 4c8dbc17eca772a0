/*
 * Connects TestNewFragment's top bar, tab layout and view pager fields to views found by id in the
 * inflated layout, and unbind writes null back to all three.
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
import com.ixrivel.view.topbar.BusinessTopBarView;

public class TestNewFragment_ViewBinding implements Unbinder {
  private TestNewFragment target;

  @UiThread
  public TestNewFragment_ViewBinding(TestNewFragment target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not of the requested class,
    // so a layout mismatch fails at bind time.
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestNewFragment target = this.target;
    // The reference is cleared before the fields, so a second unbind throws instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.tabLayout = null;
    target.customViewPager = null;
  }
}

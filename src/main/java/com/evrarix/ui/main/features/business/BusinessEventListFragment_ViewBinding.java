/*
 * Connects a BusinessEventListFragment's three @BindView fields (top bar, TabLayout and
 * CustomViewPager) to views in the inflated layout when ButterKnife.bind runs in that fragment's
 * onCreateView, and clears them again on unbind.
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
import com.evrarix.view.topbar.BusinessTopBarView;

public class BusinessEventListFragment_ViewBinding implements Unbinder {
  private BusinessEventListFragment target;

  @UiThread
  public BusinessEventListFragment_ViewBinding(BusinessEventListFragment target, View source) {
    this.target = target;

    target.topBarView = Utils.b(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
    target.tabLayout = Utils.b(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.customViewPager = Utils.b(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessEventListFragment target = this.target;
    // The target is cleared first, so a repeated unbind throws here instead of nulling fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.tabLayout = null;
    target.customViewPager = null;
  }
}

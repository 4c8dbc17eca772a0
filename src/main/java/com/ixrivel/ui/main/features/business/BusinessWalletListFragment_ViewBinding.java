/*
 * Assigns the top bar, tab layout and custom pager of a BusinessWalletListFragment from the given
 * root view, throwing if any id is missing or of the wrong type; unbind nulls the three fields
 * and, through the target guard, may be called only once.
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

public class BusinessWalletListFragment_ViewBinding implements Unbinder {
  private BusinessWalletListFragment target;

  @UiThread
  public BusinessWalletListFragment_ViewBinding(BusinessWalletListFragment target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessWalletListFragment target = this.target;
    // A null target means this binding was already released, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.tabLayout = null;
    target.customViewPager = null;
  }
}

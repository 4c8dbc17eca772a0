/*
 * Connects a DealBackTicketsFragment to its top bar, tab layout and view pager by id, and clears
 * those three fields on unbind. Each lookup throws if its id is absent or the view has another
 * class.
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

public class DealBackTicketsFragment_ViewBinding implements Unbinder {
  private DealBackTicketsFragment target;

  @UiThread
  public DealBackTicketsFragment_ViewBinding(DealBackTicketsFragment target, View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealBackTicketsFragment target = this.target;
    // Only one unbind is allowed; the target is nulled next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.tabLayout = null;
    target.customViewPager = null;
  }
}

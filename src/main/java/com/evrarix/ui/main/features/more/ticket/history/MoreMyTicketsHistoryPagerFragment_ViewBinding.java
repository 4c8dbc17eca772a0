/*
 * Binds MoreMyTicketsHistoryPagerFragment's top bar, tab layout and pager fields from its layout
 * and clears them on unbind.
 */
package com.evrarix.ui.main.features.more.ticket.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.CustomViewPager;
import com.evrarix.view.topbar.TopBarView;

public class MoreMyTicketsHistoryPagerFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsHistoryPagerFragment target;

  @UiThread
  public MoreMyTicketsHistoryPagerFragment_ViewBinding(MoreMyTicketsHistoryPagerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class, so all three
    // views are required in the layout with these types.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsHistoryPagerFragment target = this.target;
    // Unbinding twice throws; the target is dropped before its fields are nulled, so this binding
    // no longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.tabLayout = null;
    target.customViewPager = null;
  }
}

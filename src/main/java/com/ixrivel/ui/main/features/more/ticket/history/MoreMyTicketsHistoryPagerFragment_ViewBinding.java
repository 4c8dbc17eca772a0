/*
 * Looks up the pager fragment's top bar, tab layout and custom view pager by id in the inflated
 * layout and assigns them to its fields; each lookup fails when the view is absent or of another
 * type. unbind nulls the three fields and the stored target. A second call throws
 * IllegalStateException because the target is already null.
 */
package com.ixrivel.ui.main.features.more.ticket.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.CustomViewPager;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class MoreMyTicketsHistoryPagerFragment_ViewBinding implements Unbinder {
  private MoreMyTicketsHistoryPagerFragment target;

  @UiThread
  public MoreMyTicketsHistoryPagerFragment_ViewBinding(MoreMyTicketsHistoryPagerFragment target,
      View source) {
    this.target = target;

    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", BusinessTopBarView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.customViewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreMyTicketsHistoryPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarView = null;
    target.tabLayout = null;
    target.customViewPager = null;
  }
}

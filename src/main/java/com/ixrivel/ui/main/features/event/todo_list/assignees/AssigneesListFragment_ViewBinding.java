/*
 * Fills AssigneesListFragment's top bar, tab layout and pager fields from the inflated layout when
 * ButterKnife.bind is called, and unbind sets all three to null. If any id is absent or the view
 * has a different type, findRequiredViewAsType throws an exception naming the field.
 */
package com.ixrivel.ui.main.features.event.todo_list.assignees;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.font.SourceSansTabLayout;
import com.ixrivel.view.topbar.BusinessTopBarView;

public class AssigneesListFragment_ViewBinding implements Unbinder {
  private AssigneesListFragment target;

  @UiThread
  public AssigneesListFragment_ViewBinding(AssigneesListFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tl_assignees_list = Utils.findRequiredViewAsType(source, R.id.tl_assignees_list, "field 'tl_assignees_list'", SourceSansTabLayout.class);
    target.vp_assignees = Utils.findRequiredViewAsType(source, R.id.vp_assignees, "field 'vp_assignees'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssigneesListFragment target = this.target;
    // target is nulled on the first call, so unbinding twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.tl_assignees_list = null;
    target.vp_assignees = null;
  }
}

/*
 * Binds AssigneesListFragment's top bar, tab layout and view pager from an inflated view, and
 * clears them on unbind. The constructor fails through findRequiredViewAsType if any of the three
 * ids is missing or has the wrong view type. Unbinding first nulls the stored target, so only the
 * first call succeeds and a repeated call throws an IllegalStateException instead of running
 * again.
 */
package com.evrarix.ui.main.features.event.todo_list.assignees;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.widget.CustomTabLayout;
import com.evrarix.view.topbar.BusinessTopBarView;

public class AssigneesListFragment_ViewBinding implements Unbinder {
  private AssigneesListFragment target;

  @UiThread
  public AssigneesListFragment_ViewBinding(AssigneesListFragment target, View source) {
    this.target = target;

    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.tl_assignees_list = Utils.findRequiredViewAsType(source, R.id.tl_assignees_list, "field 'tl_assignees_list'", CustomTabLayout.class);
    target.vp_assignees = Utils.findRequiredViewAsType(source, R.id.vp_assignees, "field 'vp_assignees'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssigneesListFragment target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once its view is gone.
    target.view_topbar = null;
    target.tl_assignees_list = null;
    target.vp_assignees = null;
  }
}

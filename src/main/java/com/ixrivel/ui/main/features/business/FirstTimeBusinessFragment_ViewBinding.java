/*
 * Finds the top bar and tutorial views in source for a FirstTimeBusinessFragment and sends taps on
 * tv_get_start to its onViewClicked. unbind clears both fields and removes that listener.
 */
package com.ixrivel.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.tutorial.TutorialView;

public class FirstTimeBusinessFragment_ViewBinding implements Unbinder
{
  private FirstTimeBusinessFragment target;
  /**
   * tv_get_start has no field in the fragment, so it is kept here only so unbind can remove its
   * listener.
   */
  private View viewTvGetStart;

  @UiThread
  public FirstTimeBusinessFragment_ViewBinding(final FirstTimeBusinessFragment target, View source)
  {
    this.target = target;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_tutorial = Utils.findRequiredViewAsType(source, R.id.view_tutorial, "field 'view_tutorial'", TutorialView.class);
    View localView = Utils.findRequiredView(source, R.id.tv_get_start, "method 'onViewClicked'");
    this.viewTvGetStart = localView;
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    FirstTimeBusinessFragment target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.view_topbar = null;
    target.view_tutorial = null;
    this.viewTvGetStart.setOnClickListener(null);
    this.viewTvGetStart = null;
  }
}

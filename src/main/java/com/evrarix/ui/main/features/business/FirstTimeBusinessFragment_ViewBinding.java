/*
 * Connects FirstTimeBusinessFragment to its tutorial layout. It stores the top bar and tutorial
 * views on the fragment and sends debounced taps on the get-start text to onViewClicked. unbind
 * undoes both and may be called only once.
 */
package com.evrarix.ui.main.features.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.tutorial.TutorialView;

public class FirstTimeBusinessFragment_ViewBinding implements Unbinder {
  private FirstTimeBusinessFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field for this view.
   */
  private View tvGetStartView;

  @UiThread
  public FirstTimeBusinessFragment_ViewBinding(final FirstTimeBusinessFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_tutorial = Utils.findRequiredViewAsType(source, R.id.view_tutorial, "field 'view_tutorial'", TutorialView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_start, "method 'onViewClicked'");
    tvGetStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstTimeBusinessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_tutorial = null;

    tvGetStartView.setOnClickListener(null);
    tvGetStartView = null;
  }
}

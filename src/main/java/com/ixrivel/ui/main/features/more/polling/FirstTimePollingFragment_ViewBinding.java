/*
 * Connects FirstTimePollingFragment to its layout. The top bar and tutorial views are found, cast
 * and stored in the fragment's fields. The get-started view forwards debounced clicks to
 * onViewClicked with no argument.
 */
package com.ixrivel.ui.main.features.more.polling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;
import com.ixrivel.view.topbar.BusinessTopBarView;
import com.ixrivel.view.tutorial.TutorialView;

public class FirstTimePollingFragment_ViewBinding implements Unbinder {
  private FirstTimePollingFragment target;

  private View getStartView;

  @UiThread
  public FirstTimePollingFragment_ViewBinding(final FirstTimePollingFragment target,
      View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_tutorial = Utils.findRequiredViewAsType(source, R.id.view_tutorial, "field 'view_tutorial'", TutorialView.class);
    // The get-started view has no field in the fragment, so this binding holds the only reference,
    // which unbind needs in order to remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_start, "method 'onViewClicked'");
    getStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstTimePollingFragment target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_tutorial = null;

    getStartView.setOnClickListener(null);
    getStartView = null;
  }
}

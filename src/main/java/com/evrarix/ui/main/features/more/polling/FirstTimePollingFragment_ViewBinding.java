/*
 * Wires FirstTimePollingFragment's views. The top bar and tutorial are found, typed and stored
 * directly in the fragment's fields. The get-start button is not stored on the fragment and only
 * receives a debouncing click listener. unbind clears both fields, detaches that listener and
 * refuses a second call.
 */
package com.evrarix.ui.main.features.more.polling;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.topbar.BusinessTopBarView;
import com.evrarix.view.tutorial.TutorialView;

public class FirstTimePollingFragment_ViewBinding implements Unbinder {
  private FirstTimePollingFragment target;

  private View getStartView;

  @UiThread
  public FirstTimePollingFragment_ViewBinding(final FirstTimePollingFragment target, View source) {
    this.target = target;

    View view;
    target.view_topbar = Utils.findRequiredViewAsType(source, R.id.view_topbar, "field 'view_topbar'", BusinessTopBarView.class);
    target.view_tutorial = Utils.findRequiredViewAsType(source, R.id.view_tutorial, "field 'view_tutorial'", TutorialView.class);
    // The clicked view p0 is dropped because the fragment's handler takes no arguments. The view
    // is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_get_start, "method 'onViewClicked'");
    getStartView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstTimePollingFragment target = this.target;
    // This is the same one-shot guard: the target is set to null first, so any later call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_topbar = null;
    target.view_tutorial = null;

    getStartView.setOnClickListener(null);
    getStartView = null;
  }
}

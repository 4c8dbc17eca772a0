/*
 * Attaches the complete button's click listener, which forwards to tv_completeClicked, and removes
 * it on unbind; no fragment fields are assigned.
 */
package com.evrarix.ui.main.features.more.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;

public class MoreBusinessSignUpSuccessFragment_ViewBinding implements Unbinder {
  private MoreBusinessSignUpSuccessFragment target;

  /**
   * Kept only so unbind can clear the listener, since the fragment holds no reference to this
   * view.
   */
  private View completeView;

  @UiThread
  public MoreBusinessSignUpSuccessFragment_ViewBinding(
      final MoreBusinessSignUpSuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.a(source, R.id.tv_complete, "method 'tv_completeClicked'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_completeClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}

/*
 * Connects the success fragment's complete button to tv_completeClicked when the view is bound.
 * The button reference is kept so unbind can remove its listener, and unbind throws if it is
 * called a second time.
 */
package com.ixrivel.ui.main.features.more.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrivel.R;

public class MoreBusinessSignUpSuccessFragment_ViewBinding implements Unbinder {
  private MoreBusinessSignUpSuccessFragment target;

  private View completeView;

  @UiThread
  public MoreBusinessSignUpSuccessFragment_ViewBinding(
      final MoreBusinessSignUpSuccessFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no complete button; the button has no fragment field, so only the
    // listener is set.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'tv_completeClicked'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_completeClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null)  {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Clearing target first makes a repeated unbind fail on the null check above.
    this.target = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}

/*
 * Wires WelcomeActivity's annotated fields and click handler to views in a given root. The
 * constructor looks up each required view, stores it in the activity's field, and attaches a
 * debouncing listener that forwards to onViewClicked. The listened views are also kept privately
 * so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.evrarix.ui.welcome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrarix.R;
import com.evrarix.view.tutorial.TutorialView;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept only so unbind can remove the listener without reading the activity field it has just
   * nulled.
   */
  private View viewSignIn;

  private View viewSignUp;

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is absent or has the wrong
    // type.
    target.view_tutorial = Utils.findRequiredViewAsType(source, R.id.view_tutorial, "field 'view_tutorial'", TutorialView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'tv_sign_in' and method 'onViewClicked'");
    target.tv_sign_in = Utils.castView(view, R.id.tv_sign_in, "field 'tv_sign_in'", TextView.class);
    viewSignIn = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not start two
    // activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tv_sign_up' and method 'onViewClicked'");
    target.tv_sign_up = Utils.castView(view, R.id.tv_sign_up, "field 'tv_sign_up'", TextView.class);
    viewSignUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_tutorial = null;
    target.tv_sign_in = null;
    target.tv_sign_up = null;

    // Listeners are removed so that views which outlive the binding no longer hold the activity.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewSignUp.setOnClickListener(null);
    viewSignUp = null;
  }
}

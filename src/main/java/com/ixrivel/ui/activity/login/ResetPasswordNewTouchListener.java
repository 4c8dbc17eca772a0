/*
 * Delegates touch events on a reset-password view to ResetPasswordActivity.onTouch.
 */
package com.ixrivel.ui.activity.login;

import android.view.MotionEvent;
import android.view.View;

class ResetPasswordNewTouchListener implements View.OnTouchListener {
  final ResetPasswordActivity_ViewBinding binding;

  final ResetPasswordActivity activity;

  ResetPasswordNewTouchListener(ResetPasswordActivity_ViewBinding binding,
      ResetPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent e) {
    // The returned boolean tells Android whether the event was consumed; true stops the view's own
    // handling of it.
    return activity.onTouch(view, e);
  }
}

/*
 * Passes touch events from a reset-password view to the activity's onTouch, holding the view
 * binding and the activity given at construction.
 */
package com.ixrivel.ui.activity.login;

import android.view.MotionEvent;
import android.view.View;

class ResetPasswordConfirmTouchListener implements View.OnTouchListener {
  /**
   * Held alongside the activity; onTouch never reads it.
   */
  final ResetPasswordActivity_ViewBinding binding;

  final ResetPasswordActivity activity;

  ResetPasswordConfirmTouchListener(ResetPasswordActivity_ViewBinding binding,
      ResetPasswordActivity activity)  {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Whether the touch is consumed is decided entirely by activity.onTouch.
   */
  @Override
  public boolean onTouch(View view, MotionEvent e) {
    return activity.onTouch(view, e);
  }
}

package com.ixrivel.ui.activity.login;

import android.view.MotionEvent;
import android.view.View;

class ResetPasswordTouchListenerB implements View.OnTouchListener {
  final ResetPasswordActivity_ViewBinding binding;

  final ResetPasswordActivity activity;

  ResetPasswordTouchListenerB(ResetPasswordActivity_ViewBinding binding,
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

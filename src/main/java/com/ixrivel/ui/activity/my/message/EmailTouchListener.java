/*
 * Touch listener that hands every touch event on its view to the activity's onTouch and returns
 * that result, so the activity decides whether the event is consumed.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.MotionEvent;
import android.view.View;

class EmailTouchListener implements View.OnTouchListener {
  private final EmailSetActivity_ViewBinding binding;

  private final EmailSetActivity activity;

  EmailTouchListener(EmailSetActivity_ViewBinding binding, EmailSetActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return this.activity.onTouch(view, event);
  }
}

/*
 * Touch listener for the current-password field that passes every event to
 * PasswordSetActivity.onTouch and returns its result, so true consumes the touch.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.MotionEvent;
import android.view.View;

class CurrentPasswordTouchListener implements View.OnTouchListener{

    final PasswordSetActivity_ViewBinding viewBinding;
    final PasswordSetActivity activity;

    CurrentPasswordTouchListener(PasswordSetActivity_ViewBinding viewBinding, PasswordSetActivity activity) {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return activity.onTouch(view, motionEvent);
    }
}

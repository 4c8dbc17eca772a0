/*
 * Touch listener that hands every touch on a PhoneSetActivity view to the activity's onTouch and
 * returns its answer, so a true from the activity consumes the event.
 */
package com.ixrivel.ui.activity.my.message;

import android.view.MotionEvent;
import android.view.View;

class PhoneSetTouchListener implements View.OnTouchListener {
    final PhoneSetActivity_ViewBinding binding;
    final PhoneSetActivity activity;

    PhoneSetTouchListener(PhoneSetActivity_ViewBinding binding, PhoneSetActivity activity1) {
        this.binding = binding;
        this.activity = activity1;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.onTouch(view, event);
    }
}

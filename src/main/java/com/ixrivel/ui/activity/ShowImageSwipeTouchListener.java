/*
 * Tells a tap from a swipe on the image viewer. A press records the start point, each move decides
 * whether the gesture is a drag, and a release that never became a drag finishes
 * ShowImageActivity. It always returns false, so it never consumes the events and the view still
 * receives them.
 */
package com.ixrivel.ui.activity;

import android.support.v4.view.ViewConfigurationCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

class ShowImageSwipeTouchListener implements android.view.View.OnTouchListener {
    final ShowImageActivity activity;
    float downX;
    float downY;
    /**
     * Gesture state: 0 means still a tap, -1 means a drag is in progress.
     */
    int swipeState;
    int touchSlop;
    ViewConfiguration viewConfiguration;

    public boolean onTouch(View view, MotionEvent motionevent) {
        float f;
        float f1;
        switch (motionevent.getAction()) {
        // Action 1 is ACTION_UP.
        case 1: // '\001'
            // A release without horizontal drag closes the viewer
            if (swipeState == 0)
            {
                activity.finish();
            }
            break;

        // Action 0 is ACTION_DOWN; each new press starts again as a tap.
        case 0: // '\0'
            swipeState = 0;
            downX = motionevent.getX();
            downY = motionevent.getY();
            break;

        // Action 2 is ACTION_MOVE; distances are measured from the press point.
        case 2: // '\002'
            f = Math.abs(motionevent.getX() - downX);
            f1 = Math.abs(motionevent.getY() - downY);
            // A horizontal move of at least touchSlop, or any move more vertical than horizontal,
            // marks a drag. With a touchSlop of 16, both dx 20 and dx 5 with dy 10 set -1.
            if (f >= (float)touchSlop || f < f1)
            {
                swipeState = -1;
                return false;
            }
            // A small move that is mostly horizontal sets the state back to 0.
            swipeState = 0;
            break;
        }
        return false;
    }

    ShowImageSwipeTouchListener(ShowImageActivity showimageactivity) {
        super();
        activity = showimageactivity;
        swipeState = 0;
        downX = 0.0F;
        downY = 0.0F;
        viewConfiguration = ViewConfiguration.get(activity.getBaseContext());
        // The threshold is the platform's scaled paging touch slop for this device.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(viewConfiguration);
    }
}

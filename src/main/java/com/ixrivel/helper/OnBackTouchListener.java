/*
 * Feeds every touch to a GestureDetector and turns a fast, mostly horizontal fling into
 * onSwipeRight or onSwipeLeft. Subclasses override onBack, onBackTouch or onSwipeLeft, which do
 * nothing here.
 */
package com.ixrivel.helper;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal swipes on a view: a swipe to the right means "back" (onBack and onBackTouch), a
 * swipe to the left calls onSwipeLeft. Other touches pass on.
 */
public class OnBackTouchListener implements View.OnTouchListener {

    /**
     * Thresholds in pixels and pixels per second, the units of MotionEvent coordinates and onFling
     * velocities.
     */
    private static final int MIN_DISTANCE = 120;
    private static final int MIN_VELOCITY = 200;

    private final GestureDetector detector;

    public OnBackTouchListener(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets onTouch, for a non-clickable view, keep receiving
                // the moves and the up that make a fling.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null || end == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // All three tests must pass: dx 150, dy 40 and velocityX 300 is a right swipe,
                // while dx 100 fails the 120-pixel distance.
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > MIN_DISTANCE && Math.abs(velocityX) > MIN_VELOCITY) {
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // For clickable views the down is left unclaimed so their own click and long-click
            // handling still runs.
            return handled && !v.isClickable() && !v.isLongClickable();
        }
        return handled;
    }

    public void onSwipeRight() {
        onBack();
        onBackTouch();
    }

    public void onSwipeLeft() {
    }

    public void onBack() {
    }

    public void onBackTouch() {
    }
}

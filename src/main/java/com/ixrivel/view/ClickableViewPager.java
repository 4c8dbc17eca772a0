/*
 * A ViewPager that reports single taps as clicks on the current page. A touch listener passes
 * every event to a GestureDetector. When the detector confirms a single tap, it calls the listener
 * with getCurrentItem.
 */
package com.ixrivel.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ClickableViewPager extends ViewPager {

    private ItemClickListener onItemClickListener;

    public ClickableViewPager(Context context) {
        super(context);
        initGestureDetector();
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    private void initGestureDetector() {
        // The detector is created once per pager and captured by the touch listener, so its
        // gesture state carries across events.
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new SingleTapListener());

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event to ViewPager itself, so swiping between pages
                // still works.
                return false;
            }

        });
    }


    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    private class SingleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getCurrentItem());
            }
            return true;
        }
    }

    /**
     * position is the pager's current item index at the moment of the tap.
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}

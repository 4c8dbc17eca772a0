/*
 * A RecyclerView that treats every touch event delivered to it as unhandled. It still lays out and
 * shows its items.
 */
package com.ixrivel.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NonClickableRecyclerView extends RecyclerView {
    public NonClickableRecyclerView(final Context context) {
        super(context);
    }

    public NonClickableRecyclerView(final Context context,
                                    @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public NonClickableRecyclerView(final Context context,
                                    @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false reports the event as unconsumed, so RecyclerView's own touch handling, such
     * as dragging and flinging, never runs here.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent e) {
        return false;
    }
}

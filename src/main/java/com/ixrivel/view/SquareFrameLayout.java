/*
 * A frame layout that measures itself as a square, using the smaller of the two given sides, or
 * the only nonzero one.
 */
package com.ixrivel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (width == 0 && height == 0) {
            // No size given: measure normally, then square to the smaller side
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The children were measured with the original specs, so only the frame itself is
            // squared here.
            int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(min, min);
            return;
        }
        // Use the smaller side if both are given, otherwise the one that is
        int squareSpec = MeasureSpec.makeMeasureSpec(width != 0 && height != 0 ? Math.min(width, height)
                : Math.max(width, height), MeasureSpec.EXACTLY);
        // A 300 by 500 spec gives 300 by 300, and 300 by 0 also gives 300 by 300; the children are
        // measured against the square.
        super.onMeasure(squareSpec, squareSpec);
    }
}

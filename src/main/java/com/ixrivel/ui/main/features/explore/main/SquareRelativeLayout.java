/*
 * A RelativeLayout that makes its height equal to its measured width and lays out its children in
 * that square.
 */
package com.ixrivel.ui.main.features.explore.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec's size for EXACTLY and AT_MOST and returns 0 for
        // UNSPECIFIED, so an unbounded width gives a 0 by 0 square.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Measure both dimensions with the width so the layout stays square
        int squareMeasureSpec = MeasureSpec.makeMeasureSpec( getMeasuredWidth(), MeasureSpec.EXACTLY);

        // RelativeLayout sets the final measured size from these EXACTLY specs, replacing the
        // height set above. Example: a width spec of 300 and a height spec of 500 give a 300 by
        // 300 layout.
        super.onMeasure(squareMeasureSpec, squareMeasureSpec);
    }
}

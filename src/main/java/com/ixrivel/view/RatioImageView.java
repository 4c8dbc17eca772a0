/*
 * An image view whose height always follows its measured width at a 16:9 ratio, whatever height
 * the parent allows.
 */
package com.ixrivel.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RatioImageView extends AppCompatImageView {
    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first to settle the width, and its height result is then
        // overridden. For example, a width of 320 gives 320 × 0.5625 = 180.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // height is 9/16 of the width
        int height = Math.round(width * 0.5625f);
        setMeasuredDimension(width, height);
    }
}

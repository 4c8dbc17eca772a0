/*
 * Draws a text view on top of a filled circle with an inner circle, used for badge counts. Colors
 * and stroke width are plain fields set through the setters. draw paints two circles with the same
 * center and then lets the parent draw the text over them.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

public class CircularTextView extends SourceSansTextView {
    int strokeColor = Color.parseColor("#FF0000");
    int solidColor = Color.parseColor("#FF0000");
    /**
     * Ring thickness in pixels. It stays 0 until setStrokeWidth is called, and at 0 both circles
     * have the same radius.
     */
    private float strokeWidth;

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint strokePaint = new Paint();
        strokePaint.setColor(solidColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint solidPaint = new Paint();
        solidPaint.setColor(strokeColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int height = this.getHeight();
        int width = this.getWidth();
        // The larger side becomes the diameter. For example, a 20x30 view gives diameter 30 and
        // radius 15, and the view is resized to 30x30.
        int diameter = height > width ? height : width;
        int radius = diameter / 2;

        if (width != height) {
            this.setHeight(diameter);
            this.setWidth(diameter);
        }

        canvas.drawCircle(radius, radius, radius, solidPaint);
        canvas.drawCircle(radius, radius, radius - strokeWidth, strokePaint);
        // super.draw runs last so the text is drawn above both circles.
        super.draw(canvas);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
    }

    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
    }

    /**
     * Converts dp to pixels using the display density. For example, 2dp at density 3.0 gives 6px.
     */
    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = (float) (dp) * scale;
    }

}

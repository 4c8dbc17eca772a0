/*
 * A text view that paints a filled circle with a coloured ring behind its text. draw paints a full
 * circle in the stroke colour, then a smaller circle in the solid colour on top, so only a ring of
 * strokeWidth remains. The text is drawn over both. The setters change the colour and width but do
 * not trigger a redraw.
 */
package com.ixrivel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.ixrivel.view.font.SourceSansTextView;

public class CircularTextView extends SourceSansTextView {

    /**
     * Stroke width in pixels. It is zero until setStrokeWidth is called, and at zero the solid
     * circle covers the ring completely.
     */
    private float strokeWidth;
    int strokeColor = Color.parseColor("#FF0000");
    int solidColor = Color.parseColor("#FF0000");

    public CircularTextView(Context context) {
        super(context);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint solidPaint = new Paint();
        solidPaint.setColor(solidColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        int height = this.getHeight();
        int width = this.getWidth();
        // The radius is half the longer side. For example, 40x30 px gives a radius of 20 with its
        // centre at (20,20).
        int circleRadius = (width > height) ? width / 2 : height / 2;
        // A view that is not square is resized to a square with the longer side.
        if (width != height) {
            this.setHeight(width > height ? width : height);
            this.setWidth(width > height ? width : height);
        }
        canvas.drawCircle(circleRadius, circleRadius, circleRadius, strokePaint);
        // Example: a radius of 20 and a strokeWidth of 3 leave a 3 px ring in the stroke colour.
        canvas.drawCircle(circleRadius, circleRadius, circleRadius - strokeWidth, solidPaint);
        super.draw(canvas);

    }
    /**
     * Converts dp to pixels by the display density, so 2 dp at density 3.0 becomes 6 px.
     */
    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = dp * scale;
    }
    /**
     * parseColor throws IllegalArgumentException on a string it cannot read, such as "#GG0000".
     */
    public void setStrokeColor(String  colorString) {
        this.strokeColor = Color.parseColor(colorString);
    }
    public void setSolidColor(String  colorString) {
        this.solidColor = Color.parseColor(colorString);
    }
}

/*
 * A LineBackgroundSpan that draws one or two filled dots 40 units below a line, centred on the
 * line's horizontal midpoint. A colour of 0 means that dot is absent. Both colours set gives two
 * dots side by side, one set gives a single centred dot, and neither gives nothing. A real colour
 * whose int value is 0 therefore cannot be drawn. The Paint's colour is restored afterwards, so
 * later drawing with the same Paint keeps its colour.
 */
package com.ixrivel.model;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

public class TwoDotSpan implements LineBackgroundSpan {
    /**
     * Radius in the canvas's drawing units.
     */
    public static final float DEFAULT_RADIUS = 3;
    private final float radius;
    private final int color;
    private final int color2;

    public TwoDotSpan() {
        this.radius = DEFAULT_RADIUS;
        this.color = 0;
        this.color2 = 0;
    }

    public TwoDotSpan(int color, int color2) {
        this.radius = DEFAULT_RADIUS;
        this.color = color;
        this.color2 = color2;
    }

    /**
     * right set to true keeps only color2, and false keeps only color. Either way one colour is 0,
     * so drawBackground draws a single centred dot, not an offset one.
     */
    public TwoDotSpan(float radius, int color2, boolean right) {
        this.radius = radius;
        if(right){
            this.color = 0;
            this.color2 = color2;
        }else{
            this.color = color2;
            this.color2 = 0;
        }
    }

    public TwoDotSpan(float radius, int color, int color2) {
        this.radius = radius;
        this.color = color;
        this.color2 = color2;
    }

    @Override
    public void drawBackground(
            Canvas c, Paint p,
            int left, int right, int top, int baseline, int bottom,
            CharSequence text, int start, int end, int lnum
    ) {
        int oldColor = p.getColor();
        if(this.color != 0 && this.color2 != 0) {//default has two color dot
            p.setColor(this.color);
            // The midpoint uses integer division before the float offsets. For example, left 0,
            // right 100 and radius 3 put the dot centres at x 42 and 58.
            c.drawCircle((left + right) / 2 - radius - 5.0f, bottom + 40, radius, p);
            p.setColor(this.color2);
            c.drawCircle((left + right) / 2 + radius + 5.0f, bottom + 40, radius, p);
        }else if(this.color != 0 && this.color2 == 0){
            p.setColor(this.color);
            c.drawCircle((left + right) / 2, bottom + 40, radius, p);
        }else if(this.color == 0 && this.color2 != 0){
            p.setColor(this.color2);
            c.drawCircle((left + right) / 2, bottom + 40, radius, p);
        }
        // Restores the colour the Paint had on entry, on every branch including the one that draws
        // nothing.
        p.setColor(oldColor);
    }
}

/*
 * Stand-in for the RangeSeekBar library's widget (com.jaygoo.widget is not served on Maven
 * Central), with the members this app calls: a bar from getMinProgress() to getMaxProgress() (the
 * minutes of a day here) with two thumbs that a drag moves in steps of getRangeInterval(); the
 * listener hears each move.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a grey track with a blue span and two thumbs; a press picks the nearer thumb (the left one
 * on a tie), and each move or release snaps it to the step and calls the listener.
 */
public class RangeSeekBar extends View {
    /**
     * The range of 0 to 1440 and the step of 30 are fixed here, whereas the library takes them
     * from layout attributes or setRange.
     */
    private final float minProgress = 0;
    private final float maxProgress = 24 * 60;
    private final float rangeInterval = 30;
    private float left = minProgress;
    private float right = maxProgress;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumb;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = 12 * context.getResources().getDisplayMetrics().density;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getRangeInterval() {
        return rangeInterval;
    }

    /** Puts the thumbs at the two values (kept inside the bar, left not past right). */
    public void setProgress(float leftValue, float rightValue) {
        left = clamp(Math.min(leftValue, rightValue));
        right = clamp(Math.max(leftValue, rightValue));
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private float clamp(float value) {
        return Math.max(minProgress, Math.min(maxProgress, value));
    }

    private float toX(float value) {
        return thumb + (getWidth() - 2 * thumb) * (value - minProgress) / (maxProgress - minProgress);
    }

    private float toValue(float x) {
        float value = minProgress + (x - thumb) / Math.max(1, getWidth() - 2 * thumb) * (maxProgress - minProgress);
        return clamp(Math.round(value / rangeInterval) * rangeInterval);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), (int) (thumb * 3));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        paint.setStrokeWidth(thumb / 3);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(thumb, y, getWidth() - thumb, y, paint);
        paint.setColor(Color.rgb(25, 118, 210));
        canvas.drawLine(toX(left), y, toX(right), y, paint);
        canvas.drawCircle(toX(left), y, thumb, paint);
        canvas.drawCircle(toX(right), y, thumb, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = Math.abs(value - left) <= Math.abs(value - right);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggingLeft) {
                    left = Math.min(value, right);
                } else {
                    right = Math.max(value, left);
                }
                if (listener != null) {
                    listener.onRangeChanged(this, left, right, true);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        listener.onStopTrackingTouch(this, draggingLeft);
                    }
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

/*
 * Draws the scanner overlay: a mask over everything outside the framing rectangle, an optional
 * faded result bitmap inside it, and a scheduled redraw of the frame area every 16 ms. It reuses
 * the parent ViewfinderView's paint, colours, result bitmap and framing rectangles, and replaces
 * the parent's onDraw entirely.
 */
package com.ixrivel.view.scan_qr_code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.journeyapps.barcodescanner.ViewfinderView;

public class CustomViewfinderView extends ViewfinderView {

    public float maskAlpha                  = 0.1f;
    public float cornerLength               = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    public int   cornerColor                = Color.WHITE;
    public int   frameColor                 = Color.TRANSPARENT;
    public float cornerThickness            = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    public float laserThickness             = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    public float[] gradientPositions        = new float[] { 0f, 0.5f, 1f };
    public int[] gradientColors             = new int[]{0x00ffffff, Color.WHITE, 0x00ffffff  } ;

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Refreshes framingRect and previewFramingRect from the camera preview; while either is
        // still null, nothing is drawn and no redraw is scheduled.
        refreshSizes();
        Rect frame        = framingRect;
        Rect previewFrame = previewFramingRect;
        if (frame == null || previewFrame == null) {
            return;
        }

        int width  = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect)
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        // The four bands tile the canvas around the frame. With frame left 100 and right 300, the
        // left band covers x 0 to 99 and the right band starts at 301, so columns 100 through 300
        // stay clear; the +1 on right and bottom keeps the frame's edge pixels uncovered because
        // drawRect's right and bottom are exclusive.
        canvas.drawRect(0, 0, width, frame.top,         paint);
        canvas.drawRect(0, frame.top,    frame.left,    frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top,     width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        final boolean drawResultBitmap = (resultBitmap != null);
        if (drawResultBitmap) {
            // Alpha 160 of 255 leaves the result bitmap partly see-through over the preview.
            paint.setAlpha(160);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        }

        // Redraws only the frame region after 16 ms, and each draw schedules the next, so the
        // overlay refreshes at roughly 60 frames per second.
        postInvalidateDelayed(16L,frame.left, frame.top, frame.right, frame.bottom);
    }
}

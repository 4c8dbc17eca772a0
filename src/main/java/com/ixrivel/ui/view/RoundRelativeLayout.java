package com.ixrivel.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ixrivel.R;

/**
 * RelativeLayout whose children and own drawing are cut to a rounded rectangle covering the whole
 * view.
 */
public class RoundRelativeLayout extends RelativeLayout {

  private Path    clipPath;
  private Paint   paint;
  private RectF   bounds;
  private float   radius;
  private boolean clipEnabled;

  /**
   * Constructor used from Java code
   */
  public RoundRelativeLayout(Context context) {
    this(context, null);
  }


  /**
   * Constructor used from XML layout
   */
  public RoundRelativeLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }


  /**
   * Constructor with a default style attribute
   */
  public RoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundRelativeLayout);

    // Index 1 is the radius and index 0 the clip switch in R.styleable.RoundRelativeLayout. The
    // radius defaults to 35 pixels and clipping defaults to on.
    radius = attributes.getDimension(1, 35.0F);
    clipEnabled = attributes.getBoolean(0, true);

    attributes.recycle();

    clipPath = new Path();
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    bounds = new RectF();
    // DST_IN keeps pixels already drawn only where the path is painted, so drawing the path over a
    // layer masks that layer to the rounded shape.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
  }


  /**
   * Dispatch draw as clipped
   */
  private void dispatchDrawClipped(Canvas canvas) {
    // Save and restore keep the clip from leaking into later drawing on the same canvas.
    canvas.save();
    canvas.clipPath(buildClipPath());
    super.dispatchDraw(canvas);
    canvas.restore();
  }


  /**
   * Dispatch draw as a layer
   */
  private void dispatchDrawLayered(Canvas canvas) {
    // The separate layer makes DST_IN combine only with the children, not with whatever the canvas
    // already held.
    canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
    super.dispatchDraw(canvas);
    canvas.drawPath(buildClipPath(), paint);
    canvas.restore();
  }


  /**
   * Draw as clipped
   */
  private void drawClipped(Canvas canvas) {
    if (clipEnabled) {
      canvas.save();
      canvas.clipPath(buildClipPath());
      super.draw(canvas);
      canvas.restore();
    } else {
      super.draw(canvas);
    }
  }


  /**
   * Draw as a layer
   */
  private void drawLayered(Canvas canvas) {
    if (clipEnabled) {
      canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
      super.draw(canvas);
      canvas.drawPath(buildClipPath(), paint);
      canvas.restore();
    } else {
      super.draw(canvas);
    }
  }


  /**
   * Dispatch the draw as clipped or layered given the current version of the SDK
   */
  @Override
  protected void dispatchDraw(Canvas canvas) {
    // Children are always clipped here, whatever clipEnabled says. Only draw() below checks that
    // flag. From Android P the path clip is used; older versions use the layer and mask.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      dispatchDrawClipped(canvas);
    } else {
      dispatchDrawLayered(canvas);
    }
  }


  /**
   * Draw the view as clipped or layered given the current version of the SDK
   */
  @SuppressLint("MissingSuperCall")
  @Override
  public void draw(Canvas canvas) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      drawClipped(canvas);
    } else {
      drawLayered(canvas);
    }
  }


  /**
   * Update path bounds to match the new view size
   */
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // bounds stays empty until this first runs, and both the path and the layer use it.
    bounds.set(0, 0, w, h);
  }


  /**
   * Update view corner radius
   */
  public void setRadius(float radius) {
    this.radius = radius;
    // postInvalidate may be called from any thread. The new radius applies on the next draw
    // because the path is rebuilt every time.
    postInvalidate();
  }


  /**
   * Builds the clip path
   */
  private Path buildClipPath() {
    // The single Path is reused and rebuilt on every draw, so size and radius changes apply
    // without allocating.
    clipPath.reset();
    clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    return clipPath;
  }
}

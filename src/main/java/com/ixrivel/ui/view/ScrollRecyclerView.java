/*
 * A RecyclerView that takes over a touch gesture once it moves more horizontally than vertically,
 * and then stops its parents from intercepting that gesture.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScrollRecyclerView extends RecyclerView {

  /**
   * Where the current gesture touched down. It is set on ACTION_DOWN and used to measure each
   * later move.
   */
  private float lastTouchX;
  private float lastTouchY;

  public ScrollRecyclerView(Context context) {
    super(context);
  }

  public ScrollRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  // Takes over drags that move mostly horizontally
  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    boolean intercepted = super.onInterceptTouchEvent(e);
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN:
        lastTouchX = e.getX();
        lastTouchY = e.getY();
        break;
      case MotionEvent.ACTION_UP:
        // Lifting the finger never counts as intercepted, whatever the base class decided.
        intercepted = false;
        break;
      case MotionEvent.ACTION_MOVE:
        float dX = Math.abs(e.getX() - lastTouchX);
        float dY = Math.abs(e.getY() - lastTouchY);
        // Example: a move of dX 8 and dY 3 passes the 5-pixel threshold with dX >= dY, so the list
        // takes the gesture. A move of dX 3 and dY 4 stays under the threshold and keeps the base
        // decision.
        if ((dX > 5 || dY > 5) && dX >= dY) {
          intercepted = true;
          requestDisallowInterceptTouchEvent(true);
        }
        break;
    }
    return intercepted;
  }

}

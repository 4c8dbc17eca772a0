/*
 * A ViewPager that ignores user swipes and changes page only through code, with no animation, via
 * setCurrentItem. Each constructor uses reflection to swap the pager's internal scroller for a
 * FixedScroller, so any scroll the pager starts lasts 350 ms with deceleration.
 */
package com.ixrivel.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

  public NonSwipeableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    configureScroller();
  }

  public NonSwipeableViewPager(Context context) {
    super(context);
    configureScroller();
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Returning false here and in onTouchEvent keeps the pager from claiming or handling touches,
    // so its children still receive them.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  @Override
  public void setCurrentItem(int item, boolean smoothScroll) {
    // Both overloads force smoothScroll to false, so every page change jumps at once.
    super.setCurrentItem(item, false);
  }

  @Override
  public void setCurrentItem(int item) {
    super.setCurrentItem(item, false);
  }

  public class FixedScroller extends Scroller {
    public FixedScroller(Context context) {
      super(context, new DecelerateInterpolator());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // Ignore received duration, use fixed one instead
      super.startScroll(startX, startY, dx, dy, 350);
    }
  }

  // Replaces the pager's private scroller with one that uses a fixed duration
  private void configureScroller() {
    try {
      // Looks up a private ViewPager field by name. If the lookup or the set throws, the exception
      // is printed and the pager keeps its default scroller.
      Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
      scrollerField.setAccessible(true);

      FixedScroller scroller = new FixedScroller(getContext());
      scrollerField.set(this, scroller);

    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}

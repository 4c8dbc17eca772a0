/*
 * Draws a week row for picking a date, showing each day's number. The day equal to the static
 * SeleteDateEventFragment.selectedDay gets a blurred filled circle and a white number.
 * refreshSizes sets the radius and the stroke style, and drawSchemeDot uses both to draw an
 * outline ring around the cell center.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.evrarix.calendarview.CalendarDay;
import com.evrarix.calendarview.WeekView;
import com.ixrivel.ui.main.features.business.SeleteDateEventFragment;

/**
 * Week view that highlights the date selected on the date picker.
 */
public class GeneralCustomWeekView extends WeekView {

  private int circleRadius;

  public GeneralCustomWeekView(Context context) {
    super(context);

    // software layer so the blur mask filter is applied
    setLayerType(View.LAYER_TYPE_SOFTWARE, selectedCirclePaint);
    // A solid blur of 25 pixels gives the filled circle a soft glow.
    selectedCirclePaint.setMaskFilter(new BlurMaskFilter(25f, BlurMaskFilter.Blur.SOLID));
  }

  @Override
  protected void refreshSizes() {
    // Integer math: a 150 by 120 cell gives 120 / 5 = 24, times 2 = 48, minus 11 = 37, six pixels
    // smaller than the month view's radius for the same cell.
    circleRadius = Math.min(itemWidth, itemHeight) / 5 * 2 - 11;
    // Stroke style turns drawSchemeDot's circle into an outline ring.
    strokePaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  protected void drawSchemeDot(Canvas canvas, CalendarDay calendar, int x) {
    final int cx = x + itemWidth / 2;
    final int cy = itemHeight / 2;
    canvas.drawCircle(cx, cy, circleRadius, strokePaint);

  }

  @Override
  protected void drawDayContent(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
    // Week rows get no y, so the baseline and center are relative to the row top.
    final float baselineY = dayTextY;//Baseline
    final int cx = x + itemWidth / 2;//center 
    final int lytop = itemHeight / 2;//center 

    if (calendar.getYear() == SeleteDateEventFragment.selectedDay.getYear() &&
            calendar.getMonth() == SeleteDateEventFragment.selectedDay.getMonth() &&
            calendar.getDay() == SeleteDateEventFragment.selectedDay.getDay()) {

      selectedNumberPaint.setColor(Color.WHITE);

      canvas.drawCircle(cx, lytop, circleRadius, selectedCirclePaint);


      canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, selectedNumberPaint);
    }else{
      // Reset from white because the selected branch changes this shared paint.
      selectedNumberPaint.setColor(0xFFFF0000);
      // Both isCurrentMonth() outcomes use primaryTextPaint, so only isCurrentDay() changes the paint.
      canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? todayTextPaint :
              calendar.isCurrentMonth() ? primaryTextPaint : primaryTextPaint
      );
    }

  }

  @Override
  protected boolean shouldDrawWeekBackground(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme) {
    // Returns false for every day.
    return false;
  }

}

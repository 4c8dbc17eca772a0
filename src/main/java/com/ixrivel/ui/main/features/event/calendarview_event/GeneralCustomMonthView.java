/*
 * Draws a month grid for picking a date, with each day's number and a sale price beneath it. The
 * price is looked up on every cell draw from the static
 * BusinessEventDetailFragment.selectedDatePrice, and a null bean just leaves prices empty. The
 * highlighted day is the one equal to the static SeleteDateEventFragment.selectedDay, which is
 * read without a null check and so must be set before drawing. Today's date, captured once in the
 * constructor, greys out earlier days. Highlights are blurred rectangles from drawTodayRing, drawn
 * by drawDayBackground and again for the chosen day.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.evrarix.calendarview.CalendarDay;
import com.evrarix.calendarview.MonthView;
import com.ixrivel.helper.util.CurrencyUtil;
import com.ixrivel.model.api.response.DatePriceBean;
import com.ixrivel.ui.main.features.business.BusinessEventDetailFragment;
import com.ixrivel.ui.main.features.business.SeleteDateEventFragment;

import java.util.Calendar;
import java.util.List;

/**
 * Month view that shows the sale price under each day.
 */
public class GeneralCustomMonthView extends MonthView {
  private int circleRadius;

  /**
   * Today's date captured at construction, with the month shifted to the range 1 to 12.
   */
  private int currentYear;
  private int currentMonth;
  private int currentDay;
  /**
   * Only read in the constructor; inside drawGeneralDayContent the CalendarDay parameter of the
   * same name hides this field.
   */
  private Calendar calendar;

  public GeneralCustomMonthView(Context context) {
    super(context);

    // software layer so the blur mask filter is applied
    setLayerType(View.LAYER_TYPE_SOFTWARE, selectedCirclePaint);
    // A solid blur with a 25-pixel radius keeps the shape filled and adds a soft glow outside it.
    selectedCirclePaint.setMaskFilter(new BlurMaskFilter(25f, BlurMaskFilter.Blur.SOLID));

    calendar = Calendar.getInstance();
    currentYear = calendar.get(Calendar.YEAR);
    currentMonth = calendar.get(Calendar.MONTH) + 1;// Calendar.JANUARY is 0
    currentDay=calendar.get(Calendar.DAY_OF_MONTH);
  }

  /**
   * Overrides the base hook with no action.
   */
  @Override
  protected void onLayoutChanged(int w, int h) {

  }

  @Override
  protected void refreshSizes() {
    // Integer math: a 150 by 120 cell gives 120 / 5 = 24, times 2 = 48, minus 5 = 43.
    circleRadius = Math.min(itemWidth, itemHeight) / 5 * 2 - 5;


    // Sets strokePaint to outline style.
    strokePaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  protected void drawDayBackground(Canvas canvas, CalendarDay calendar, int x, int y) {
    final int cx = x + itemWidth / 2;
    final int cy = y + itemHeight / 2;

    // Draws the highlight rectangle at the cell center whenever the base class asks for a day
    // background.
    drawTodayRing(canvas, cx, cy);
  }

  @Override
  protected void drawGeneralDayContent(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
    final float baselineY = dayTextY + y;//Baseline
    final int cx = x + itemWidth / 2;//center 
    final int lytop = y + itemHeight / 2;//center 
    int paddingY = 0; // lifts the day number when a price is shown


    // Stays empty unless a matching date is found, so a day without a price draws an empty string.
    String price = "";
    if (BusinessEventDetailFragment.selectedDatePrice != null) {

      // Type 2 reads df_price_calendar, and types 1, 4, 5 and 6 read xs_price_calendar. Any other
      // type leaves the price empty.
      if (BusinessEventDetailFragment.selectedDatePrice.getScenic_type() == 2) {
        List<DatePriceBean.DfPriceCalendarBean> df_price_calendar = BusinessEventDetailFragment.selectedDatePrice.getDf_price_calendar();
        if (df_price_calendar != null) {
          for (int i = 0; i < df_price_calendar.size(); i++) {
            DatePriceBean.DfPriceCalendarBean it = df_price_calendar.get(i);
            if (!TextUtils.isEmpty(it.getDepartDate())) {
              int year = 0, month = 0, day = 0;
              // The date is split on dashes. parseInt accepts zero-padded parts, so a month of 03
              // becomes 3. A value without exactly three parts keeps zeros and never matches, and
              // a non-numeric part throws NumberFormatException.
              String[] dates = it.getDepartDate().split("-");
              if (dates.length == 3) {
                  year = Integer.parseInt(dates[0]);
                  month = Integer.parseInt(dates[1]);
                  day = Integer.parseInt(dates[2]);
              }
              // Here calendar is the CalendarDay parameter, not the field. The first matching
              // entry wins, even with a zero price.
              if(year==calendar.getYear()&&
                  month==calendar.getMonth()&&
                  day==calendar.getDay()){
                price = CurrencyUtil.getCurrencySymbol(BusinessEventDetailFragment.selectedDatePrice.getCurrency()) + it.getSalePrice();
                paddingY = 10;
                break;
              }
            }
          }
        }

      } else if (BusinessEventDetailFragment.selectedDatePrice.getScenic_type() == 1 ||
              BusinessEventDetailFragment.selectedDatePrice.getScenic_type() == 4 ||
              BusinessEventDetailFragment.selectedDatePrice.getScenic_type() == 5 ||
              BusinessEventDetailFragment.selectedDatePrice.getScenic_type() == 6) {
        DatePriceBean.XsPriceCalendarBean xs_price_calendar = BusinessEventDetailFragment.selectedDatePrice.getXs_price_calendar();
        if (xs_price_calendar != null) {
          List<DatePriceBean.XsPriceCalendarBean.DayBean> dayX = xs_price_calendar.getDayX();
          for (int i = 0; i < dayX.size(); i++) {
            DatePriceBean.XsPriceCalendarBean.DayBean it = dayX.get(i);
            if (!TextUtils.isEmpty(it.getDate())) {
              // The same parsing as above applies: exactly three dash-separated numeric parts, or
              // zeros that never match.
              String[] dates = it.getDate().split("-");
              int year = 0, month = 0, day = 0;
              if (dates.length == 3) {
                  year = Integer.parseInt(dates[0]);
                  month = Integer.parseInt(dates[1]);
                  day = Integer.parseInt(dates[2]);
              }

              if(year==calendar.getYear()&&
                      month==calendar.getMonth()&&
                      day==calendar.getDay()){
                // A zero sale price is skipped, and the loop keeps looking for a later entry with
                // the same date.
                if (it.getSale_price() != 0) {
                  price = CurrencyUtil.getCurrencySymbol(BusinessEventDetailFragment.selectedDatePrice.getCurrency()) + it.getSale_price();
                  paddingY = 10;
                  break;
                }
              }
            }
          }
        }
      }
    }


    // The chosen day gets the rectangle, a white number and the price in selectedLunarTextPaint.
    if (calendar.getYear() == SeleteDateEventFragment.selectedDay.getYear() &&
            calendar.getMonth() == SeleteDateEventFragment.selectedDay.getMonth() &&
            calendar.getDay() == SeleteDateEventFragment.selectedDay.getDay()) {

      selectedNumberPaint.setColor(Color.WHITE);

      drawTodayRing(canvas, cx, lytop);

      accentTextPaint.setTextSize(10f);
      // paddingY lifts the number 10 pixels when a price is shown, leaving room for the price 15
      // pixels below the baseline.
      canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY-paddingY, selectedNumberPaint);

      canvas.drawText(price, cx,
              baselineY + 15f,
              selectedLunarTextPaint
      );

    }else{
      // Reset on every unselected cell because the branch above sets this shared paint white.
      selectedNumberPaint.setColor(0xFFFF0000);
      primaryTextPaint.setColor(0xFF111111);
      accentTextPaint.setColor(0xFF3CA8FF);

      // Compares year, then month, then day, so a larger day number in an earlier month of the
      // same year is still greyed.
      int year=calendar.getYear();
      int month=calendar.getMonth();
      int day=calendar.getDay();

      // days before today are greyed out
      if(currentYear>year||
              (currentYear==year&&currentMonth>month)||
              (currentYear==year&&currentMonth==month&&currentDay>day)
      ){
        primaryTextPaint.setColor(0xFFE1E1E1);
        accentTextPaint.setColor(0xFFE1E1E1);
      }
      // Set before drawing because the selected branch shrinks this shared paint to 10.
      accentTextPaint.setTextSize(23f);
      // The greyed primaryTextPaint only shows for days of the shown month; other months use
      // disabledTextPaint.
      canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY-paddingY, calendar.isCurrentDay() ? todayTextPaint :
              calendar.isCurrentMonth() ? primaryTextPaint : disabledTextPaint
      );

      // Today and other days of the shown month draw the price with accentTextPaint, and the rest
      // use disabledLunarPaint.
      canvas.drawText(price, cx,
              baselineY + 15f,
              calendar.isCurrentDay() ? accentTextPaint :
                      calendar.isCurrentMonth() ? accentTextPaint : disabledLunarPaint
      );

    }

  }



  @Override
  protected boolean shouldDrawGeneralBackground(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
    // Returns false for every day.
    return false;
  }

  /**
   * Draws the highlight rectangle around the given center.
   */
  private void drawTodayRing(Canvas canvas, int cx, int cy) {
        // The rectangle is 2 * circleRadius + 14 pixels wide and 2 * circleRadius + 29 tall,
        // sitting half a pixel below center. A radius of 43 gives 100 by 115.
        canvas.drawRect(cx - circleRadius - 7, cy - circleRadius - 14, cx + circleRadius + 7, cy + circleRadius + 15, selectedCirclePaint);
  }

}

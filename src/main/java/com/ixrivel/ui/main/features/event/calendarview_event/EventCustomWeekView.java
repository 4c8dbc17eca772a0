/*
 * Replaces only the per-day drawing of CustomWeekView and keeps its constructor paints, dots,
 * sizes and getLunarText. The drawing matches the parent except that the highlighted cell is the
 * one matching delegate.selectedDate. Shared base paints are recolored on each cell before
 * getLunarText runs, so a holiday's teal on accentTextPaint reaches the label.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.evrarix.calendarview.CalendarDay;

/**
 * Week view used on the event calendar.
 */
public class EventCustomWeekView extends CustomWeekView {

    public EventCustomWeekView(Context context) {
        super(context);
    }

    @Override
    protected void drawDayContent(Canvas canvas, CalendarDay calendar, int x, boolean hasBackground, boolean isSelected) {
        final int cx = x + itemWidth / 2;
        // Positions are relative to the row top. A 120-pixel cell gives top -20, cy 60, a
        // day-number baseline of dayTextY - 10 and a label baseline of dayTextY + 12.
        final int top = -itemHeight / 6;
        final int cy = itemHeight / 2;

        calendar.isCurrentDay();
        // Scheme text goes in the top-right corner, inset by verticalPadding plus
        // horizontalPadding and colored per day.
        if (hasBackground) {
            selectedTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + itemWidth - verticalPadding - horizontalPadding, verticalPadding + textBaseline, selectedTextPaint);
        }

        // All six shared colors are set in both branches so one cell's colors never leak into the
        // next.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            primaryTextPaint.setColor(Color.RED);
            accentTextPaint.setColor(Color.RED);
            weekendTextPaint.setColor(Color.RED);
            secondaryTextPaint.setColor(Color.RED);
            disabledLunarPaint.setColor(0xff32cd32);
            disabledTextPaint.setColor(0xff32cd32);
        } else {
            primaryTextPaint.setColor(0xff000000);
            accentTextPaint.setColor(0xff666666);
            weekendTextPaint.setColor(0xff000000);
            secondaryTextPaint.setColor(0xff666666);
            disabledTextPaint.setColor(0x44000000);
            disabledLunarPaint.setColor(0x44000000);
        }

        // Called after the reset. A holiday sets accentTextPaint teal, and the schemeless branch
        // below can turn it red again.
        String lunar = getLunarText(calendar);

        int newBaseLineY = top + 10;

        // The highlight needs all three selectedDate entries to equal getYear(), getMonth() and getDay().
        if (delegate.selectedDate[0] == calendar.getYear() &&
                delegate.selectedDate[1] == calendar.getMonth() &&
                delegate.selectedDate[2] == calendar.getDay()) {
            //Current selected date
            // draw circle
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);

            // draw number text
            canvas.drawText(String.valueOf(calendar.getDay()), cx, newBaseLineY + dayTextY, selectedNumberPaint);

            // draw lunar text
            canvas.drawText(lunar, cx,
                    dayTextY + itemHeight / 10,
                    selectedLunarTextPaint
            );
        } else {
            // draw lunar text

            if (calendar.getSchemeCount() == 0) {
                // These red tints apply until the next cell's reset.
                disabledTextPaint.setColor(0x55FF0000);
                disabledLunarPaint.setColor(0x55FF0000);
                accentTextPaint.setColor(Color.RED);
            }

            // Today's number uses todayTextPaint, other days of the shown month use
            // primaryTextPaint, and the rest use disabledTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, newBaseLineY + dayTextY, calendar.isCurrentDay() ? todayTextPaint :
                    calendar.isCurrentMonth() ? primaryTextPaint : disabledTextPaint
            );


            // A non-empty getCustomLunar() keeps accentTextPaint even when isCurrentMonth() is false.
            canvas.drawText(lunar, cx,
                    dayTextY + itemHeight / 10,
                    calendar.isCurrentDay() ? todayLunarPaint :
                            !TextUtils.isEmpty(calendar.getCustomLunar()) ? accentTextPaint :
                                    calendar.isCurrentMonth() ? accentTextPaint : disabledLunarPaint
            );
        }

    }
}

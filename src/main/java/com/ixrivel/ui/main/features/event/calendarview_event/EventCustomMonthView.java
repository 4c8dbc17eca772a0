/*
 * Draws each day cell of the event month grid on top of CustomMonthView, reusing its paints, sizes
 * and getDayLabel. For every cell it resets the shared text paint colors by weekend and month,
 * then draws either a highlight circle with the selected paints or the number and label with the
 * normal paints. The highlighted cell is the one matching delegate.selectedDate.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.evrarix.calendarview.CalendarDay;

/**
 * Month view used on the event calendar.
 */
public class EventCustomMonthView extends CustomMonthView {

    public EventCustomMonthView(Context context) {
        super(context);
    }

    @Override
    protected boolean shouldDrawGeneralBackground(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        // Returns true for every day.
        return true;
    }

    @Override
    protected void drawGeneralDayContent(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + itemWidth / 2;
        // Unlike the week rows, month cells get a y offset, so top and cy include it. With y = 240
        // and a 120-pixel cell, top is 220, cy is 300 and the day number baseline is 230 +
        // dayTextY.
        final int top = y - itemHeight / 6;
        final int cy = y + itemHeight / 2;

        calendar.isCurrentDay();
        if (hasScheme) {
            // The scheme text goes in the cell's top-right area, colored per day from
            // getSchemeColor.
            headerPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + itemWidth - dotSpacing - textMarginX, dotSpacing + y + textBaseline,
                    headerPaint);
        }


        // The shared paints are set in both branches so a weekend's red never carries into the
        // next cell.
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

        // Fetched after the color reset, so the reset cannot undo any paint change made while the
        // label is built.
        String lunar = getDayLabel(calendar);

        // Lifts the day number 10 pixels above top + dayTextY, while the label below uses y +
        // itemHeight / 10 instead.
        int newBaseLineY = top + 10;

        // A cell is highlighted only when all three selectedDate entries match getYear(), getMonth() and getDay().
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
                    dayTextY + y + itemHeight / 10,
                    selectedLunarTextPaint
            );
        } else {
            // draw lunar text

            if (calendar.getSchemeCount() == 0) {
                // Cells with no scheme entries get these red tints, which hold until the next
                // cell's reset.
                disabledTextPaint.setColor(0x55FF0000);
                disabledLunarPaint.setColor(0x55FF0000);
                accentTextPaint.setColor(Color.RED);
            }

            // Today's number uses todayTextPaint, other days of the shown month use
            // primaryTextPaint, and the rest use disabledTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, newBaseLineY + dayTextY, calendar.isCurrentDay() ? todayTextPaint :
                    calendar.isCurrentMonth() ? primaryTextPaint : disabledTextPaint
            );

            // Unlike the week views, getCustomLunar() is not checked here; when isCurrentMonth() is false the label uses
            // disabledLunarPaint.
            canvas.drawText(lunar, cx,
                    dayTextY + y + itemHeight / 10,
                    calendar.isCurrentDay() ? todayLunarPaint :
                            calendar.isCurrentMonth() ? accentTextPaint : disabledLunarPaint
            );
        }

    }


}

package com.evrarix.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * A month grid. For each cell it calls, in order: the scheme hook when the day has a scheme, the
 * background hook when the day is selected, then the day hook. Each hook has the names the app's
 * subclasses override; a name's default hands on to the next name, so a subclass that overrides any
 * of them is reached.
 */
public abstract class MonthView extends BaseCalendarView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < items.size(); i++) {
            CalendarDay day = items.get(i);
            int x = (i % 7) * itemWidth;
            int y = (i / 7) * itemHeight;
            boolean hasScheme = day.hasScheme();
            if (hasScheme) {
                drawSchemeDots(canvas, day, x, y);
            }
            boolean selected = isSelected(day);
            boolean drewBackground = false;
            if (selected) {
                drewBackground = shouldDrawBackground(canvas, day, x, y, hasScheme);
            }
            drawDay(canvas, day, x, y, hasScheme, selected && drewBackground);
        }
    }

    protected void drawSchemeDots(Canvas canvas, CalendarDay calendar, int x, int y) {
        drawDayBackground(canvas, calendar, x, y);
    }

    protected void drawDayBackground(Canvas canvas, CalendarDay calendar, int x, int y) {
    }

    protected boolean shouldDrawBackground(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        return shouldDrawGeneralBackground(canvas, calendar, x, y, hasScheme);
    }

    protected boolean shouldDrawGeneralBackground(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        return onDrawSelected(canvas, calendar, x, y, hasScheme);
    }

    protected boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + itemWidth / 2f, y + itemHeight / 2f, Math.min(itemWidth, itemHeight) / 2f - 4, selectedPaint);
        return true;
    }

    protected void drawDay(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        drawGeneralDayContent(canvas, calendar, x, y, hasScheme, isSelected);
    }

    protected void drawGeneralDayContent(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        drawDayContent(canvas, calendar, x, y, hasScheme, isSelected);
    }

    protected void drawDayContent(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + itemWidth / 2f, y + baseLine,
                isSelected ? selectedDayTextPaint : calendar.isCurrentDay() ? curDayTextPaint
                        : calendar.isCurrentMonth() ? curMonthTextPaint : otherMonthTextPaint);
    }
}

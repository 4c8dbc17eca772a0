/*
 * Week strip drawn from the seven-day list that CalendarView builds. Because rows() is fixed at 1,
 * the measured height is a single item height and each cell spans the full view height. Subclasses
 * restyle cells by overriding the three drawing hooks; the flag passed to the text hook depends on
 * what the background hook returns.
 */
package com.evrarix.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/**
 * One week row, shown when the calendar is collapsed. For each cell: the scheme hook when the day has
 * a scheme, the background hook when it is selected, then the day hook.
 */
public abstract class WeekView extends BaseCalendarView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    protected int rows() {
        // A fixed single row makes onMeasure use one item height and onSizeChanged give each cell
        // the full view height.
        return 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws at most seven cells, so a longer list shows only its first week.
        for (int i = 0; i < items.size() && i < 7; i++) {
            CalendarDay day = items.get(i);
            int x = i * itemWidth;
            boolean hasScheme = day.hasScheme();
            if (hasScheme) {
                drawSchemeDot(canvas, day, x);
            }
            boolean selected = isSelected(day);
            boolean drewBackground = false;
            if (selected) {
                drewBackground = shouldDrawWeekBackground(canvas, day, x, hasScheme);
            }
            // The text hook gets isSelected true only when the background hook returned true, so
            // an override that returns false keeps the normal text colour on the selected day.
            drawDayContent(canvas, day, x, hasScheme, selected && drewBackground);
        }
    }

    protected void drawSchemeDot(Canvas canvas, CalendarDay calendar, int x) {
    }

    protected boolean shouldDrawWeekBackground(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme) {
        // The radius is half the smaller cell side less 4 px: a 154 by 156 px cell gets a 73 px
        // circle.
        canvas.drawCircle(x + itemWidth / 2f, itemHeight / 2f, Math.min(itemWidth, itemHeight) / 2f - 4, selectedPaint);
        return true;
    }

    protected void drawDayContent(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
        // The colour is chosen selected first, then today, and otherwise the current-month colour;
        // isCurrentMonth is not checked here, so days of other months are not greyed.
        canvas.drawText(String.valueOf(calendar.getDay()), x + itemWidth / 2f, baseLine,
                isSelected ? selectedDayTextPaint : calendar.isCurrentDay() ? curDayTextPaint : curMonthTextPaint);
    }
}

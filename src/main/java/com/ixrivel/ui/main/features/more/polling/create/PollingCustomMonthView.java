/*
 * Draws each day cell of the month grid in the poll date picker. A day contained in
 * PollingDateSelectionFragment.selectedDates gets a filled circle and the selected text paints,
 * and today gets a circle only when it is not selected. The view reads that shared static list on
 * every draw, so changes to the list show up only after the calendar is redrawn. The text paints
 * are shared by all cells, which is why their colours are set again for each cell before anything
 * is drawn.
 */
package com.ixrivel.ui.main.features.more.polling.create;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

import com.evrarix.calendarview.CalendarDay;
import com.ixrivel.ui.main.features.event.calendarview_event.CustomMonthView;

public class PollingCustomMonthView extends CustomMonthView {

    public PollingCustomMonthView(Context context) {
        super(context);
    }

    /**
     * Returns true for every day, whatever its scheme state.
     */
    @Override
    protected boolean shouldDrawBackground(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void drawDay(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // cx and cy are the cell centre. top starts a sixth of the cell height above y; for
        // example, itemHeight 120 and y 240 give top 220, which becomes 230 after the +10 below.
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        int top = y - itemHeight / 6;
        // The today circle is skipped for a selected day, whose selection circle is drawn later at
        // the same centre.
        if (calendar.isCurrentDay() && !isSelected) {
            //draw today circle
            canvas.drawCircle(cx, cy, circleRadius, markPaint);

        }

        // The scheme text goes in the cell's top-right corner, in the scheme's own colour.
        if (hasScheme) {
            headerPaint.setColor(calendar.getSchemeColor());

            canvas.drawText(calendar.getScheme(), x + itemWidth - dotSpacing - textMarginX, y + dotSpacing + textBaseline, headerPaint);
        }
        // The shared paints are reset on both branches so that the red of a weekend cell in the
        // current month does not carry over into the next cell drawn.
        if (calendar.isWeekend() && calendar.isCurrentMonth()) {
            curMonthTextPaint.setColor(0xFFFF0000);
            curMonthLunarTextPaint.setColor(0xFFFF0000);
            schemeTextPaint.setColor(0xFFFF0000);
            schemeLunarTextPaint.setColor(0xFFFF0000);
            otherMonthLunarTextPaint.setColor(0xFF32CD32);
            otherMonthTextPaint.setColor(0xFF32CD32);
        } else {
            curMonthTextPaint.setColor(0xFF000000);
            curMonthLunarTextPaint.setColor(0xFF666666);
            schemeTextPaint.setColor(0xFF000000);
            schemeLunarTextPaint.setColor(0xFF666666);
            otherMonthTextPaint.setColor(0x44000000);
            otherMonthLunarTextPaint.setColor(0x44000000);
        }
        String thisDay = getLunarText(calendar);
        top += 10;
        // Membership depends on CalendarDay equality. A selected day uses the selected paints no
        // matter whether it is today or in another month.
        if (PollingDateSelectionFragment.selectedDates != null && PollingDateSelectionFragment.selectedDates.contains(calendar)) {
            canvas.drawCircle(cx, cy, circleRadius, this.selectedPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine + top, selectedDayTextPaint);
            canvas.drawText(thisDay, cx, baseLine + y + itemHeight / 10, selectedLunarTextPaint);

        } else {
            // For a day whose week value is 0, this overrides the colours just set, so it takes
            // priority over the weekend branch above.
            if (calendar.getWeek() == 0) {
                otherMonthTextPaint.setColor(0x56000000);
                otherMonthLunarTextPaint.setColor(0x56000000);
                curMonthLunarTextPaint.setColor(0xFFFF0000);
            }
            // The paint is chosen in this order: today first, then a day of the shown month, then
            // a day of another month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine + top,
                    calendar.isCurrentDay() ? curDayTextPaint :
                            calendar.isCurrentMonth() ? curMonthTextPaint : otherMonthTextPaint);
            Paint lunarPaint;
            if (calendar.isCurrentDay()) {
                lunarPaint = curDayLunarTextPaint;
            } else if (calendar.isCurrentMonth()) {
                TextUtils.isEmpty(calendar.getFestival());
                lunarPaint = curMonthLunarTextPaint;
            } else {
                lunarPaint = otherMonthLunarTextPaint;
            }
            // The lunar text sits below the day number, at a tenth of the cell height under the
            // row's baseline.
            canvas.drawText(thisDay, cx, baseLine + y + itemHeight / 10, lunarPaint);
        }
    }
}

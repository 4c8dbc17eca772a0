/*
 * Draws each day cell of the single-row week layout in the poll date picker. It uses the same
 * rules as the month view: days in PollingDateSelectionFragment.selectedDates get a filled circle
 * and the selected paints, today gets a circle when not selected, and weekend days of the shown
 * month are painted red. Because the row has no vertical offset, every y coordinate is measured
 * from the top of the view.
 */
package com.ixrivel.ui.main.features.more.polling.create;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.evrarix.calendarview.CalendarDay;
import com.ixrivel.ui.main.features.event.calendarview_event.CustomWeekView;

public class PollingCustomWeekView extends CustomWeekView {

    public PollingCustomWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean shouldDrawWeekBackground(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme) {
        // Returns true for every day, so each cell is treated as needing its background.
        return true;
    }

    @Override
    protected void drawDayContent(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + itemWidth / 2;
        // The week row starts at the view's top, so the centre and top are computed without the y
        // offset that the month view adds. With itemHeight 120, for example, cy is 60 and top is
        // -20 before the +10 below.
        int cy = itemHeight / 2;
        int top = -itemHeight / 6;
        if (calendar.isCurrentDay() && !isSelected) {
            //draw today circle
            canvas.drawCircle(cx, cy, circleRadius, weekBackgroundPaint);
        }

        if (hasScheme) {
            // The scheme text is drawn with selectedTextPaint after recolouring it, so that paint
            // keeps the scheme colour until something sets it again.
            selectedTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + itemWidth - verticalPadding - horizontalPadding, verticalPadding + textBaseline, selectedTextPaint);
        }

        // Colours are set again for each cell because every cell shares the same paint objects.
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
        // The static list is read directly, so a selection change shows only after the calendar is
        // redrawn.
        if (PollingDateSelectionFragment.selectedDates != null && PollingDateSelectionFragment.selectedDates.contains(calendar)) {
            canvas.drawCircle(cx, cy, circleRadius, this.selectedPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine + top, selectedDayTextPaint);
            canvas.drawText(thisDay, cx, baseLine + itemHeight / 10, selectedLunarTextPaint);

        } else {
            // For a day whose week value is 0, this replaces the colours picked above.
            if (calendar.getWeek() == 0) {
                otherMonthTextPaint.setColor(0x56000000);
                otherMonthLunarTextPaint.setColor(0x56000000);
                curMonthLunarTextPaint.setColor(0xFFFF0000);
            }

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine + top,
                    calendar.isCurrentDay() ? curDayTextPaint :
                            calendar.isCurrentMonth() ? curMonthTextPaint : otherMonthTextPaint);

            // A day with a festival uses the current-month lunar paint even when it falls in
            // another month. Only today takes priority over that.
            canvas.drawText(thisDay, cx, baseLine + itemHeight / 10,
                    calendar.isCurrentDay() ? curDayLunarTextPaint :
                            !TextUtils.isEmpty(calendar.getFestival()) ? curMonthLunarTextPaint :
                                    calendar.isCurrentMonth() ? curMonthLunarTextPaint : otherMonthLunarTextPaint);
        }
    }
}

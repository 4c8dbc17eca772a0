/*
 * Draws each cell of a calendar week row: the day number, a label under it and, when the base
 * class calls drawSchemeDot, blue dots near the bottom. Padding and dot sizes are fixed in the
 * constructor from dp, while circleRadius and the scheme text size are recomputed in refreshSizes
 * from the cell size and accentTextPaint. drawDayContent recolors the base class's shared paints
 * for every cell, then picks the label through getLunarText. getLunarText can itself recolor
 * accentTextPaint, so the color reset has to come first. The highlight circle follows the static
 * CalendarEventFragment.currentDate array.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.evrarix.calendarview.CalendarDay;
import com.evrarix.calendarview.WeekView;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.helper.UserSession;

import java.util.Locale;

/**
 * Week view that draws a label under each day and dots for days with a scheme.
 */
public class CustomWeekView extends WeekView {
    protected float textBaseline; // baseline of the scheme text
    private Paint dotPaint = new Paint(); // scheme dots
    protected Paint selectedTextPaint = new Paint(); // scheme text
    protected Paint schemeTextPaint = new Paint();
    protected Paint weekBackgroundPaint = new Paint(); // background paint
    /**
     * 3dp in pixels; it sets the dot height above the cell bottom and offsets the scheme text from
     * the top-right corner.
     */
    protected int verticalPadding;
    /**
     * 7dp in pixels; it is both the starting point of textBaseline and part of the scheme text's
     * right inset.
     */
    protected float horizontalPadding;
    /**
     * 2dp in pixels, for example 5 at density 2.625 after the rounding in dpToPx.
     */
    private float dotRadius;
    protected int circleRadius; // radius of the selected-day circle

    private Paint selectedLunarPaint = new Paint(); // used to measure the text baseline

    public CustomWeekView(Context context) {
        super(context);
        selectedTextPaint.setTextSize(dpToPx(context, 8)); //Text size
        selectedTextPaint.setColor(0xffffffff); //Text color
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setFakeBoldText(true);

        schemeTextPaint.setColor(0xFFFF0000); //Text color
        schemeTextPaint.setAntiAlias(true);
        schemeTextPaint.setTextAlign(Paint.Align.CENTER);

        selectedLunarPaint.setAntiAlias(true);
        selectedLunarPaint.setStyle(Paint.Style.FILL);
        selectedLunarPaint.setTextAlign(Paint.Align.CENTER);
        selectedLunarPaint.setFakeBoldText(true);
        selectedLunarPaint.setColor(0xffffffff);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);

        weekBackgroundPaint.setAntiAlias(true);// weekBackground Color 
        weekBackgroundPaint.setStyle(Paint.Style.FILL);
        weekBackgroundPaint.setColor(0xffeaeaea);


        horizontalPadding = dpToPx(getContext(), 7); //scheme padding
        verticalPadding = dpToPx(getContext(), 3); //scheme padding
        dotRadius = dpToPx(context, 2);// dot scheme Radius


        // baseline of the scheme text, vertically centred in its padding
        Paint.FontMetrics metrics = selectedLunarPaint.getFontMetrics();
        // Computed once here: horizontalPadding minus the descent, plus half the line height
        // (bottom minus top), plus 1dp. The metrics come from selectedLunarPaint, whose text size
        // is left at the Paint default.
        textBaseline = horizontalPadding - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);

    }


    @Override
    protected void refreshSizes() {
        // Keeps the scheme text the same size as the base class's accentTextPaint.
        schemeTextPaint.setTextSize(accentTextPaint.getTextSize()); //Day TextSize 
        // Integer math truncates before the multiply: a 150 by 120 cell gives 120 / 11 = 10, times
        // 5 = 50, minus 13 = 37 pixels.
        circleRadius = Math.min(itemWidth, itemHeight) / 11 * 5 - 13; 
    }

    @Override
    protected void drawSchemeDot(Canvas canvas, CalendarDay calendar, int x) {
        // This is reset to blue on every call because the two-dot branch leaves dotPaint light
        // blue, and without the reset the next single dot would take that color. The dots sit at
        // itemHeight - 3 * verticalPadding + 13, so a 120-pixel cell with an 8-pixel padding gives
        // 120 - 24 + 13 = 109.
        dotPaint.setColor(0xff0093ff);

        // A null getScheme() is not equal to "", so it draws two dots.
        if ("".equals(calendar.getScheme())) {
            // one point in the middle
            canvas.drawCircle(x + itemWidth / 2, itemHeight - verticalPadding * 3 + 13, dotRadius, dotPaint);
        } else {
            // two points
            canvas.drawCircle(x + itemWidth / 2 - 10, itemHeight - verticalPadding * 3 + 13, dotRadius, dotPaint);
            // The second dot sits 20 pixels right of the first and uses a lighter blue.
            dotPaint.setColor(0xffb8d8f2);
            canvas.drawCircle(x + itemWidth / 2 + 10, itemHeight - verticalPadding * 3 + 13, dotRadius, dotPaint);
        }

    }

    @Override
    protected void drawDayContent(Canvas canvas, CalendarDay calendar, int x, boolean hasBackground, boolean isSelected) {
        // Week rows get no y argument, so every vertical position in this method is relative to
        // the row top.
        final int cx = x + itemWidth / 2;
        final int top = -itemHeight / 6;
        final int cy = itemHeight / 2;

        calendar.isCurrentDay();
        // Scheme text goes in the top-right corner, inset by both paddings, and takes its color
        // from getSchemeColor for that day.
        if (hasBackground) {
            selectedTextPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + itemWidth - verticalPadding - horizontalPadding, verticalPadding + textBaseline, selectedTextPaint);
        }

        // These paints belong to the base class and are shared by every cell, so both branches set
        // all six colors. Without the else branch, a weekend's red would carry into the next
        // weekday.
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

        // Called after the color reset so that a holiday's teal on accentTextPaint survives to the
        // label draw below.
        String lunar = getLunarText(calendar);

        // With a 120-pixel cell, top is -20 and this is -10. The day number then sits 10 pixels
        // above dayTextY, while the label sits itemHeight / 10 = 12 pixels below it.
        int newBaseLineY = top + 10;

        // The circle is drawn only when all three currentDate entries match getYear(), getMonth() and getDay() in
        // order.
        if (CalendarEventFragment.currentDate[0] == calendar.getYear() &&
                CalendarEventFragment.currentDate[1] == calendar.getMonth() &&
                CalendarEventFragment.currentDate[2] == calendar.getDay()) {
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
                // Days with no scheme entries turn these paints red, overriding both the reset
                // above and any holiday teal; the change lasts until the next cell resets them.
                disabledTextPaint.setColor(0x55FF0000);
                disabledLunarPaint.setColor(0x55FF0000);
                accentTextPaint.setColor(Color.RED);
            }

            // Today's number uses todayTextPaint, other days of the shown month use
            // primaryTextPaint, and the rest use disabledTextPaint.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, newBaseLineY + dayTextY, calendar.isCurrentDay() ? todayTextPaint :
                    calendar.isCurrentMonth() ? primaryTextPaint : disabledTextPaint
            );

            // A non-empty getCustomLunar() picks accentTextPaint even when isCurrentMonth() is false.
            canvas.drawText(lunar, cx,
                    dayTextY + itemHeight / 10,
                    calendar.isCurrentDay() ? todayLunarPaint :
                            !TextUtils.isEmpty(calendar.getCustomLunar()) ? accentTextPaint :
                                    calendar.isCurrentMonth() ? accentTextPaint : disabledLunarPaint
            );
        }

    }

    @Override
    protected boolean shouldDrawWeekBackground(Canvas canvas, CalendarDay calendar, int x, boolean hasBackground) {
        // Returns true for every day without drawing anything here.
        return true;
    }

    private static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel by adding 0.5 before the cast: 7dp at density 2.625 is
        // 18.375, plus 0.5 is 18.875, and the cast gives 18.
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }


    /**
     * Order of choice: the database holiday, then getCustomLunar(), then the lunar day text. A holiday also
     * turns the shared accentTextPaint teal.
     */
    public String getLunarText(CalendarDay day) {
        // Year, month and day are passed as unpadded decimal strings built with String.valueOf.
        String holiday = CalendarDbHelper.getFestivals(String.valueOf(day.getYear()), String.valueOf(day.getMonth()), String.valueOf(day.getDay()));
        if (!TextUtils.isEmpty(holiday)) {
            holiday = truncateLunarText(holiday);
            accentTextPaint.setColor(0xff009e9c);
            return holiday;
        } else if (!TextUtils.isEmpty(day.getCustomLunar())) {
            return day.getCustomLunar();
        } else {
            // Falls back to the lunar day name from the com.nlf.calendar solar-to-lunar
            // conversion.
            return com.nlf.calendar.Solar.fromYmd(day.getYear(), day.getMonth(), day.getDay()).getLunar().getDayInChinese();
        }
    }

    public String truncateLunarText(String str) {
        // Strings under five characters are kept whole.
        if (str.length() < 5) return str;
        // Only the exact zh_TW and zh_CN locales take the four-character cut; other locales keep
        // up to six. A five-character holiday therefore stays whole in other locales but drops to
        // four characters in Chinese.
        if (UserSession.getLocale().equals(Locale.TRADITIONAL_CHINESE) || UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE))
            return str.substring(0, 4);
        else
            return str.substring(0, Math.min(6, str.length()));

    }

}

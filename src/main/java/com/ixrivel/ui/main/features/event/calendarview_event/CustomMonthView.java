/*
 * Draws each day cell of a month grid on top of the MonthView base: the day number, a label under
 * it, scheme text in the top corner and up to two scheme dots near the bottom. The label comes
 * from getDayLabel. The highlighted day is the one matching CalendarEventFragment.currentDate, not
 * the base view's selection. Paints are shared across cells and recolored for every cell, and
 * circleRadius is only sized once onLayoutChanged has run.
 */
package com.ixrivel.ui.main.features.event.calendarview_event;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.evrarix.calendarview.CalendarDay;
import com.evrarix.calendarview.MonthView;
import com.ixrivel.db.CalendarDbHelper;
import com.ixrivel.helper.UserSession;

import java.util.Locale;

/**
 * 月视图
 */
public class CustomMonthView extends MonthView {

    /**
     * Offset from the cell top to the scheme text baseline. It is set once from boldPaint's font
     * metrics at its default text size.
     */
    protected float textBaseline;
    protected float textMarginX;

    protected Paint headerPaint = new Paint();
    protected Paint grayPaint = new Paint();
    private Paint dotPaint = new Paint();
    protected int dotSpacing;
    private float dotRadius;
    protected Paint markPaint = new Paint();
    /**
     * 圆点半径
     */
    protected int circleRadius;
    private Paint boldPaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);

        headerPaint.setTextSize(dpToPx(context, 8));
        headerPaint.setColor(0xffffffff);
        headerPaint.setAntiAlias(true);
        headerPaint.setFakeBoldText(true);

        grayPaint.setColor(0xff474747);
        grayPaint.setAntiAlias(true);
        grayPaint.setTextAlign(Paint.Align.CENTER);

        boldPaint.setAntiAlias(true);
        boldPaint.setStyle(Paint.Style.FILL);
        boldPaint.setTextAlign(Paint.Align.CENTER);
        boldPaint.setFakeBoldText(true);
        boldPaint.setColor(0xffffffff);

        markPaint.setAntiAlias(true);
        markPaint.setStyle(Paint.Style.FILL);
        markPaint.setColor(0xffeaeaea);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setColor(0xffff0000);
        textMarginX = dpToPx(getContext(), 7);
        dotSpacing = dpToPx(getContext(), 3);
        dotRadius = dpToPx(context, 2);
        Paint.FontMetrics metrics = boldPaint.getFontMetrics();
        // The baseline is the margin, minus the descent, plus half the full line height, plus 1dp.
        textBaseline = textMarginX - metrics.descent + (metrics.bottom - metrics.top) / 2 + dpToPx(getContext(), 1);
    }


    @Override
    protected void onLayoutChanged() {
        grayPaint.setTextSize(lunarPaint.getTextSize());
        // Integer division truncates before scaling: a 100 px short side gives 100 / 11 = 9, times
        // 5 is 45, minus 13 is 32 px.
        circleRadius = Math.min(itemWidth, itemHeight) / 11 * 5 - 13;
    }

    @Override
    protected void drawSchemeDots(Canvas canvas, CalendarDay calendar, int x, int y) {
        // The color is reset on each call because drawing a second dot leaves it light blue.
        dotPaint.setColor(0xFF0093FF);
        y = y + 12;
        // An empty scheme draws one centered dot; any other value, null included, draws a pair 10
        // px either side of center.
        if ("".equals(calendar.getScheme())) {
            canvas.drawCircle(x + itemWidth / 2, y + itemHeight - dotSpacing * 3, dotRadius, dotPaint);
        } else {
            canvas.drawCircle(x + itemWidth / 2 - 10, y + itemHeight - dotSpacing * 3, dotRadius, dotPaint);
            dotPaint.setColor(0xFFB8D8F2);
            canvas.drawCircle(x + itemWidth / 2 + 10, y + itemHeight - dotSpacing * 3, dotRadius, dotPaint);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        // Nothing is drawn for the selection state here; drawDayContent highlights the currentDate
        // day instead.
        return true;
    }

    @Override
    protected void drawDayContent(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + itemWidth / 2;
        int cy = y + itemHeight / 2;
        // baseline offset for the day number; the label rows below use the original y
        int dayY = y - itemHeight / 6;
        calendar.isToday();
        if (hasScheme) {
            headerPaint.setColor(calendar.getSchemeColor());
            canvas.drawText(calendar.getScheme(), x + itemWidth - dotSpacing - textMarginX, y + dotSpacing + textBaseline, headerPaint);
        }

        // Every cell sets the shared paint colors again, or one cell's colors would carry over to
        // the next.
        if (calendar.isWeekend() && calendar.isInMonth()) {
            textPaint.setColor(Color.RED);
            lunarPaint.setColor(Color.RED);
            holidayPaint.setColor(Color.RED);
            holidayLunarPaint.setColor(Color.RED);
            schemeLunarPaint.setColor(0xFF32CD32);
            disabledPaint.setColor(0xFF32CD32);
        } else {
            textPaint.setColor(Color.BLACK);
            lunarPaint.setColor(0xff666666);
            holidayPaint.setColor(Color.BLACK);
            holidayLunarPaint.setColor(0xff666666);
            disabledPaint.setColor(0x44000000);
            schemeLunarPaint.setColor(0x44000000);
        }

        // Called after the color reset because a festival day recolors lunarPaint inside
        // getDayLabel.
        String lunar = getDayLabel(calendar);

        // With itemHeight 120 the number sits at numberY + y - 20 + 10, that is numberY + y - 10,
        // and the label at numberY + y + 12.
        dayY =dayY+10;
        // The array holds year, month and day in that order. A match draws the filled circle and
        // selected paints, whether or not the day is today or has schemes.
        if (CalendarEventFragment.currentDate[0]==calendar.getYear()&& CalendarEventFragment.currentDate[1]==calendar.getMonth() && CalendarEventFragment.currentDate[2]==calendar.getDay()) {
            canvas.drawCircle(cx, cy, circleRadius, selectedCirclePaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, numberY + dayY, selectedTextPaint);
            canvas.drawText(lunar, cx, itemHeight / 10 + numberY + y, selectedLunarPaint);
        } else {
            // Days with no schemes get a red label, overriding earlier colors, festival teal
            // included.
            if (calendar.getSchemeCount() == 0) {
                disabledPaint.setColor(0x55FF0000);
                schemeLunarPaint.setColor(0x55FF0000);
                lunarPaint.setColor(Color.RED);
            }
            // Today takes precedence over in-month. Days outside the month use disabledPaint for
            // the number and schemeLunarPaint for the label.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, numberY + dayY,
                    calendar.isToday() ? currentTextPaint : calendar.isInMonth() ? textPaint : disabledPaint);
            canvas.drawText(lunar, cx, numberY + itemHeight / 10 + y,
                    calendar.isToday() ? currentLunarPaint : calendar.isInMonth() ? TextUtils.isEmpty(calendar.getCustomLunar()) ?lunarPaint :lunarPaint :schemeLunarPaint);

        }
    }

    private static int dpToPx(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 7dp at density
        // 1.5 gives 11 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public String getDayLabel(CalendarDay calendarDay) {
        // The first non-empty source wins: the stored festival (shortened), then the day's custom
        // lunar text, then the lunar day of com.nlf.calendar.
        String label;
        String holiday = CalendarDbHelper.getFestivals(String.valueOf(calendarDay.getYear()), String.valueOf(calendarDay.getMonth()),
                String.valueOf(calendarDay.getDay()));
        if (!TextUtils.isEmpty(holiday)) {
            label=shortenLabel(holiday);
            // This recolors the shared paint as a side effect, which drawDayContent relies on
            // happening after its own reset.
            lunarPaint.setColor(0xFF009E9C);
        } else if(!TextUtils.isEmpty(calendarDay.getCustomLunar())){
            label=calendarDay.getCustomLunar();
        }else {
            label=com.nlf.calendar.Solar.fromYmd(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay()).getLunar().getDayInChinese();
        }
        return label;
    }

    public String shortenLabel(String label){
        // Labels under 5 characters pass through unchanged. Only the exact zh_TW and zh_CN locales
        // cut to 4 characters; other locales keep up to 6, so a 5-character label stays whole
        // there.
        if(label.length()<5){
            return label;
        }else {
            if(UserSession.getLocale().equals(Locale.TRADITIONAL_CHINESE)||UserSession.getLocale().equals(Locale.SIMPLIFIED_CHINESE)){
                return label.substring(0,4);
            }else {
                return label.substring(0,Math.min(6, label.length()));
            }
        }
    }

}

package com.ixrivel.ui.main.features.event.calendarview_event;

import android.content.Context;

import com.nlf.calendar.Lunar;

/**
 * The lunar-date label of the day header ("八月十五").
 */
public class CalendarLabelHelper {

    public static String buildLunarLabel(Context context, int lunarYear, int lunarMonth, int lunarDay) {
        Lunar lunar = Lunar.fromYmd(lunarYear, lunarMonth, lunarDay);
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    /** " 八月十五": the lunar day of a solar date, to follow the date text. */
    public static String getLabel(Context context, int year, int month, int day) {
        Lunar lunar = com.nlf.calendar.Solar.fromYmd(year, month, day).getLunar();
        return " " + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }
}

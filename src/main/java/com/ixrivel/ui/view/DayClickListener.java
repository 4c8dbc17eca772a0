/*
 * Handles a day tap in the third month's grid. It marks the day as chosen on page 3 of the
 * selector, then reports the year, month and day to its listener.
 */
package com.ixrivel.ui.view;

import com.ixrivel.ui.adapter.DateSelectAdapter;

class DayClickListener implements DateSelectAdapter.DateSelectListener {
    final DateSelecorView selector;

    DayClickListener(DateSelecorView selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(int p) {
        // p indexes thirdMonthDays, and the day number comes from that entry.
        selector.onDateChosen(3, selector.thirdYear, selector.thirdMonth, selector.thirdMonthDays.get(p).day,p);
        selector.listener.onDateSelected(selector.thirdYear, selector.thirdMonth, selector.thirdMonthDays.get(p).day);
    }
}

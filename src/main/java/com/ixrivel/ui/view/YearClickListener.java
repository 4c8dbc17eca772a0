/*
 * Handles a day tap in the first month's grid. It marks the day as chosen on page 1 of the
 * selector, then reports the year, month and day to its listener.
 */
package com.ixrivel.ui.view;

import com.ixrivel.ui.adapter.DateSelectAdapter;

class YearClickListener implements DateSelectAdapter.DateSelectListener {
    final DateSelecorView selector;

    YearClickListener(DateSelecorView selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(int p) {
        // p indexes firstMonthDays, and the day number comes from that entry.
        selector.onDateChosen(1, selector.firstYear, selector.firstMonth, selector.firstMonthDays.get(p).day, p);
        selector.listener.onDateSelected(selector.firstYear, selector.firstMonth, selector.firstMonthDays.get(p).day);
    }
}

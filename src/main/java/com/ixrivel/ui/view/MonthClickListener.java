/*
 * Handles a day tap in the second month's grid. It marks the day as chosen on page 2 of the
 * selector, then reports the year, month and day to its listener.
 */
package com.ixrivel.ui.view;

import com.ixrivel.ui.adapter.DateSelectAdapter;

class MonthClickListener implements DateSelectAdapter.DateSelectListener {
    final DateSelecorView selector;

    MonthClickListener(DateSelecorView selector) {
        this.selector = selector;
    }

    @Override
    public void onClick(int p) {
        selector.onDateChosen(2, selector.secondYear, selector.secondMonth, selector.secondMonthDays.get(p).day,p);
        selector.listener.onDateSelected(selector.secondYear, selector.secondMonth, selector.secondMonthDays.get(p).day);
    }
}

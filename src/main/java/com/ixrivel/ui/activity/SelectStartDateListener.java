/*
 * Forwards a tap on a cell of the first month grid to onDayClicked, passing 1, year1, month1, that
 * cell's day from monthDays1, and the position.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.ui.adapter.SelectDateAdapter;

class SelectStartDateListener implements SelectDateAdapter.OnDateClickListener {

    final SelectDateActivity activity;

    SelectStartDateListener(SelectDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        this.activity.onDayClicked(1, this.activity.year1, this.activity.month1, this.activity.monthDays1.get(position).day, position);
    }
}

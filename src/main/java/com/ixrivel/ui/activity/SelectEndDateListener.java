/*
 * Forwards a tap on a cell of the second month grid to onDayClicked, passing 2, year2, month2,
 * that cell's day from monthDays2, and the position.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.ui.adapter.SelectDateAdapter;

class SelectEndDateListener implements SelectDateAdapter.OnDateClickListener {

    final SelectDateActivity activity;

    SelectEndDateListener(SelectDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        this.activity.onDayClicked(2, this.activity.year2, this.activity.month2, this.activity.monthDays2.get(position).day, position);
    }
}

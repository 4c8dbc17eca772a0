/*
 * Forwards a day tap in the grid backed by monthDays3 to SelectDateActivity.onDayClicked.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.ui.adapter.SelectDateAdapter;

class SelectDateItemClickListener implements SelectDateAdapter.OnDateClickListener {
    final SelectDateActivity activity;

    SelectDateItemClickListener(SelectDateActivity ctivity) {
        super();
        activity = ctivity;
    }

    public void onClick(int i) {
        // Passes 3, year3, month3, the day stored at position i of monthDays3, and i itself.
        activity.onDayClicked(3, activity.year3, activity.month3, activity.monthDays3.get(i).day, i);
    }
}

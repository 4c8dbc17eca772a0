package com.ixrivel.ui.activity.event;

import com.ixrivel.ui.view.DateSelecorView;
import com.ixrivel.utils.PriceFormatter;

class DateSelectorListener implements DateSelecorView.OnDateSelectedListener {
    final SelectEventActivity activity;

    DateSelectorListener(SelectEventActivity selecteventactivity) {
        activity = selecteventactivity;
    }

    @Override
    public void onDateSelected(int i, int j, int k)
    {
        activity.requestTicketPrice(i, j, k);
    }

    @Override
    public void onPageSelected(int i)
    {
        // 4 is View.INVISIBLE, so the hidden arrow keeps its space. If firstMonth equals
        // lastMonth, only this branch runs and the next arrow stays visible.
        if(i == activity.currentMonth)
        {
            activity.last_month_iv.setVisibility(4);
            activity.next_month_iv.setVisibility(0);
        } else
        if(i == activity.targetMonth)
        {
            activity.next_month_iv.setVisibility(4);
            activity.last_month_iv.setVisibility(0);
        } else
        {
            activity.next_month_iv.setVisibility(0);
            activity.last_month_iv.setVisibility(0);
        }
        // The page index is passed to formatMonth as a decimal string.
        activity.tv_month.setText(PriceFormatter.formatMonth((new StringBuilder()).append("").append(i).toString()));
    }
}

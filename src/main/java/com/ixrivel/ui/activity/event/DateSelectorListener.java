/*
 * Connects the date selector view to SelectEventActivity. A picked day asks for the ticket price,
 * and a page change updates the month arrows and the month label.
 */
package com.ixrivel.ui.activity.event;

import android.view.View;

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
        // The three ints are passed unchanged to requestTicketPrice.
        activity.requestTicketPrice(i, j, k);
    }

    @Override
    public void onPageSelected(int i)
    {
        // INVISIBLE keeps the hidden arrow's space. If firstMonth equals
        // lastMonth, only this branch runs and the next arrow stays visible.
        if(i == activity.currentMonth)
        {
            activity.last_month_iv.setVisibility(View.INVISIBLE);
            activity.next_month_iv.setVisibility(View.VISIBLE);
        } else
        if(i == activity.targetMonth)
        {
            activity.next_month_iv.setVisibility(View.INVISIBLE);
            activity.last_month_iv.setVisibility(View.VISIBLE);
        } else
        {
            // Any page other than currentMonth and targetMonth shows both arrows.
            activity.next_month_iv.setVisibility(View.VISIBLE);
            activity.last_month_iv.setVisibility(View.VISIBLE);
        }
        // The page index is turned into a string and formatted by PriceFormatter.formatMonth for
        // the label.
        activity.tv_month.setText(PriceFormatter.formatMonth((new StringBuilder()).append("").append(i).toString()));
    }
}

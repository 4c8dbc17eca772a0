package com.ixrivel.ui.main.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

/** "My orders": the same two pages as "My tickets" (upcoming, past), under the orders title. */
public class OrderPagerAdapter extends TicketPagerAdapter {

    public OrderPagerAdapter(Context context, FragmentManager fm, String orderId) {
        super(context, fm, orderId);
    }
}

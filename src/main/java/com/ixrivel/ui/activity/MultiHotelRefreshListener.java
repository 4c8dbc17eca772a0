package com.ixrivel.ui.activity;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i;

class MultiHotelRefreshListener implements com.scwang.smartrefresh.layout.g.d_2 {
    final MultiHotelListActivity activity;

    /**
     * Resets page to 1 before loadHotels, so the reload starts from the first page.
     */
    public void a(@NonNull i i) {
        activity.page = 1;
        i.a(true);
        activity.loadHotels(false);
        i.b(500);
    }

    MultiHotelRefreshListener(MultiHotelListActivity multihotellistactivity) {
        super();
        activity = multihotellistactivity;
    }
}

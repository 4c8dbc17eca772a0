/*
 * Forwards add or reduce taps from the nearby-hotel list to the owning callback's activity, which
 * recomputes the hotel price through addHotelPrice.
 */
package com.ixrivel.ui.activity.event;

import com.ixrivel.ui.adapter.HotelNearbyAdapter;

class HotelAdapterChangeListener implements HotelNearbyAdapter.OnAddOrReduceListener {
    final HotelNearbyCallback callback;

    HotelAdapterChangeListener(HotelNearbyCallback hotelnearbycallback) {
        callback = hotelnearbycallback;
    }

    @Override
    public void onClickAddOrReduce(String s)
    {
        callback.activity.addHotelPrice();
    }
}

package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.activity.hotel.HotelDetailActivity;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;

class CityDetailHotelItemClickListener implements LateralSlidingAdapter.OnSlidingClickListener {
    final CityDetailInfoCallback outer;

    /**
     * Position i indexes playList (the city's hotels); the hotel id travels under the extra key "hotel_id" to
     * HotelDetailActivity.
     */
    public void onClick(int i) {
        Intent intent = new Intent(outer.activity, HotelDetailActivity.class);
        intent.putExtra("hotel_id", outer.activity.playList.get(i).getId());
        outer.activity.startActivity(intent);
    }

    CityDetailHotelItemClickListener(CityDetailInfoCallback callback) {
        super();
        outer = callback;
    }
}

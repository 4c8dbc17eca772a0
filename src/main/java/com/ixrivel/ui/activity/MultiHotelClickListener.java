/*
 * Opens HotelDetailActivity for the tapped entry of MultiHotelListActivity.hotelItems.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.activity.hotel.HotelDetailActivity;
import com.ixrivel.ui.adapter.CharacteristicAdapter;

class MultiHotelClickListener implements CharacteristicAdapter.CharacteristicItemClickListener {
    final MultiHotelListActivity activity;

    public void onClick(int i) {
        Intent intent = new Intent(activity, HotelDetailActivity.class);
        // The id goes under "hotel_id", the key CityDetailHotelItemClickListener also uses. The
        // position i must be below hotelItems.size().
        intent.putExtra("hotel_id", activity.hotelItems.get(i).getId());
        activity.startActivity(intent);
    }

    MultiHotelClickListener(MultiHotelListActivity multihotellistactivity) {
        super();
        activity = multihotellistactivity;
    }
}

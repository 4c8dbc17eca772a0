/*
 * Opens another hotel detail screen when an item in a sliding list is tapped, passing that item's
 * id as "hotel_id".
 */
package com.ixrivel.ui.activity.hotel;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;

import java.util.List;

class HotelClickListener implements LateralSlidingAdapter.OnSlidingClickListener {
    final HotelDetailCallback host;
    final List hostelData;

    HotelClickListener(HotelDetailCallback hotelDetailCallback, List list) {
        host = hotelDetailCallback;
        hostelData = list;
    }

    @Override
    public void onClick(int i) {
        Intent intent = new Intent(host.activity, HotelDetailActivity.class);
        // Each element of hostelData must be a ValueBean, and i must be a valid index into it.
        intent.putExtra("hotel_id", ((ValueBean) hostelData.get(i)).getId());
        host.activity.startActivity(intent);
    }
}

/*
 * Handles item taps in the city event and hotel list by opening a detail screen for the tapped
 * entry's id.
 */
package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.activity.hotel.HotelDetailActivity;
import com.ixrivel.ui.adapter.CharacteristicAdapter;

class HotelOrEventItemClickListener implements CharacteristicAdapter.CharacteristicItemClickListener {
  final CityDetailEventHotelListActivity activity;

  HotelOrEventItemClickListener(CityDetailEventHotelListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(int position) {
    // Types "1" and "3" open event details with an "id" extra; any other type, null included,
    // opens hotel details with "hotel_id". position must be a valid index into dataList.
    if ("1".equals((activity.type)) || "3".equals(activity.type)) {
      Intent intent = new Intent(activity, EventDetailActivity.class);
      intent.putExtra("id", activity.dataList.get(position).getId());
      activity.startActivity(intent);
    } else {
      Intent intent = new Intent(activity, HotelDetailActivity.class);
      intent.putExtra("hotel_id", activity.dataList.get(position).getId());
      activity.startActivity(intent);
    }
  }
}

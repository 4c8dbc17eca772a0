/*
 * Maps a tapped search-result row to a detail screen. The position indexes the activity's
 * valueList, so the adapter's rows must stay in the same order as that list.
 */
package com.ixrivel.ui.activity.search;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.activity.hotel.HotelDetailActivity;
import com.ixrivel.ui.adapter.CharacteristicAdapter;

/**
 * A hotel row (event type "5") opens the hotel, any other row the event.
 */
class EventItemClickListener implements CharacteristicAdapter.CharacteristicItemClickListener {
    final SearchListActivity activity;

    EventItemClickListener(SearchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        ValueBean row = activity.valueList.get(position);
        Intent intent;
        // Comparing as "5".equals keeps a null event type on the event branch instead of throwing.
        // The two screens read different extra keys: "hotel_id" for hotels and "id" for events.
        if ("5".equals(row.getEvent_type())) {
            intent = new Intent(activity, HotelDetailActivity.class);
            intent.putExtra("hotel_id", row.getId());
        } else {
            intent = new Intent(activity, EventDetailActivity.class);
            intent.putExtra("id", row.getId());
        }
        activity.startActivity(intent);
    }
}

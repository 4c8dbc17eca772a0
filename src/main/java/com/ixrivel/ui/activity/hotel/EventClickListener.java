/*
 * Opens the event detail screen when an item in a sliding list is tapped, passing that item's id.
 */
package com.ixrivel.ui.activity.hotel;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;

import java.util.List;

class EventClickListener implements LateralSlidingAdapter.OnSlidingClickListener {
    final HotelDetailCallback host;
    final List eventData;

    EventClickListener(HotelDetailCallback hotelDetailCallback, List list) {
        host = hotelDetailCallback;
        eventData = list;
    }

    @Override
    public void onClick(int i) {
        Intent intent = new Intent(host.activity, EventDetailActivity.class);
        // Position i must index eventData, and each element must be a ValueBean, or the cast
        // fails.
        intent.putExtra("id", ((ValueBean) eventData.get(i)).getId());
        host.activity.startActivity(intent);
    }
}

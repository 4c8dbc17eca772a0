/*
 * Handles a tap on a city filter tag. It resets the filter, stores the chosen city, restarts at
 * page 1 and updates the label and highlight, then reloads.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class MultiHotelCityTagListener implements TagFlowLayout.OnTagClickListener {
    final MultiHotelListCallback hotelCallback;

    MultiHotelCityTagListener(MultiHotelListCallback callback) {
        this.hotelCallback = callback;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        hotelCallback.activity.resetFilter();
        hotelCallback.activity.selectedCityIndex = position;
        hotelCallback.activity.page = 1;
        hotelCallback.activity.tv_all_city.setText(hotelCallback.activity.cityNames.get(position));
        hotelCallback.activity.cityTagAdapter.setSelectedList(new int[]{position});
        // Switching city drops back to event entry 0, the "all events" entry
        // MultiHotelListCallback puts first.
        hotelCallback.activity.selectedEventIndex = 0;
        hotelCallback.activity.tv_all_event.setText(hotelCallback.activity.eventNames.get(0));
        hotelCallback.activity.eventTagAdapter.setSelectedList(new int[]{0});
        // The reload comes last, after city, event and page are all set.
        hotelCallback.activity.loadHotels(true);
        // Returning true marks the tap as handled.
        return true;
    }
}

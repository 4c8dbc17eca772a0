/*
 * Handles a tap on an event filter tag. It resets the filter, records the event index, restarts at
 * page 1 and reloads, then updates the label and highlighted tag.
 */
package com.ixrivel.ui.activity;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

class MultiHotelEventTagListener implements TagFlowLayout.OnTagClickListener {
    final MultiHotelListCallback hotelCallback;

    MultiHotelEventTagListener(MultiHotelListCallback callback) {
        this.hotelCallback = callback;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        hotelCallback.activity.resetFilter();
        hotelCallback.activity.selectedEventIndex = position;
        hotelCallback.activity.page = 1;
        // Unlike the city listener, loading starts before the label and highlight change.
        // selectedEventIndex and page are already set by then.
        hotelCallback.activity.loadHotels(true);
        hotelCallback.activity.tv_all_event.setText(hotelCallback.activity.eventNames.get(position));
        hotelCallback.activity.eventTagAdapter.setSelectedList(new int[]{position});
        return true;
    }
}

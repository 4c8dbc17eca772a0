/*
 * Opens a fresh EventDetailActivity for the event tapped in the sliding list, passing only its id.
 */
package com.ixrivel.ui.activity.event;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;

import java.util.ArrayList;

/**
 * Opens the detail screen of another event.
 */

class EventItemHandler implements LateralSlidingAdapter.OnSlidingClickListener {
    private final ArrayList eventList;
    final EventDetailActivity activity;

    EventItemHandler(EventDetailActivity activity, ArrayList eventList) {
        this.activity = activity;
        this.eventList = eventList;
    }

    @Override
    public void onClick(int position) {
        // Stops any playing video before this screen is left.
        cn.jzvd.JZVideoPlayer.releaseAllVideos();
        Intent intent = new Intent(activity, EventDetailActivity.class);
        // Items are cast to ValueBean, and position indexes this list directly, so it must follow
        // the adapter's order.
        intent.putExtra("id", ((ValueBean)eventList.get(position)).getId());
        activity.startActivity(intent);
    }
}

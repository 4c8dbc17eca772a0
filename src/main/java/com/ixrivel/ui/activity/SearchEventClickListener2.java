package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;

class SearchEventClickListener2 implements LateralSlidingAdapter.OnSlidingClickListener {
    final CityDetailCallback outer;

    /**
     * Position i indexes eventList; the event id travels under the extra key "id" to
     * EventDetailActivity.
     */
    public void onClick(int i) {
        Intent intent = new Intent(outer.activity, EventDetailActivity.class);
        intent.putExtra("id", outer.activity.eventList.get(i).getId());
        outer.activity.startActivity(intent);
    }

    SearchEventClickListener2(CityDetailCallback citydetailcallback1) {
        super();
        outer = citydetailcallback1;
    }
}

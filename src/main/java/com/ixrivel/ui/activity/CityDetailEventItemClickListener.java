package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.activity.event.EventDetailActivity;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;

class CityDetailEventItemClickListener implements LateralSlidingAdapter.OnSlidingClickListener {
    final CityDetailInfoCallback outer;

    /**
     * Position i indexes hotList (the city's events); the event id travels under the extra key "id" to
     * EventDetailActivity.
     */
    public void onClick(int i) {
        Intent intent = new Intent(outer.activity, EventDetailActivity.class);
        intent.putExtra("id", outer.activity.hotList.get(i).getId());
        outer.activity.startActivity(intent);
    }

    CityDetailEventItemClickListener(CityDetailInfoCallback callback) {
        super();
        outer = callback;
    }
}

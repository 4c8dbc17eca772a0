package com.ixrivel.ui.fragment;

import android.content.Intent;

import com.ixrivel.model.api.ValueBean;
import com.ixrivel.ui.activity.hotel.HotelDetailActivity;
import com.ixrivel.ui.adapter.LateralSlidingAdapter;

import java.util.List;

/**
 * Opens HotelDetailActivity for a tapped hotel card, passing the ValueBean's id as "hotel_id".
 */
class HotelItemClickListener implements LateralSlidingAdapter.OnSlidingClickListener {

    final ExploreDataCallback outer;
    final List items;

    HotelItemClickListener(ExploreDataCallback _outer, List _items) {
        outer = _outer;
        items = _items;
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(outer.fragment.getContext(), HotelDetailActivity.class);
        // The element at position is cast to ValueBean, so the list must match the slider
        // adapter's order and type.
        intent.putExtra("hotel_id", ((ValueBean) items.get(position)).getId());
        outer.fragment.startActivity(intent);
    }
}

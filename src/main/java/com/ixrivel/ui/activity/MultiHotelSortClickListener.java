package com.ixrivel.ui.activity;

import com.ixrivel.ui.adapter.RouteCityAdapter;

class MultiHotelSortClickListener implements RouteCityAdapter.CityClickCallback {
    final MultiHotelListCallback hotelCallback;

    MultiHotelSortClickListener(MultiHotelListCallback callback) {
        this.hotelCallback = callback;
    }

    @Override public void onClick(int position) {
        hotelCallback.activity.resetFilter();
        // sortIndex follows the three-entry order in which MultiHotelListCallback built sortNames.
        // Changing the sort restarts at page 1.
        hotelCallback.activity.sortIndex = position;
        hotelCallback.activity.tv_sort.setText(hotelCallback.activity.sortNames.get(position));
        hotelCallback.activity.page = 1;
        hotelCallback.activity.loadHotels(true);
    }
}

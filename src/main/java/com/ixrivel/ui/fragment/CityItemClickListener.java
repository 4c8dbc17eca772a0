/*
 * Opens CityDetailActivity with the city id of the tapped grid cell, reading it from the
 * fragment's cities list through the callback that built the grid.
 */
package com.ixrivel.ui.fragment;

import android.content.Intent;

import com.ixrivel.ui.activity.CityDetailActivity;
import com.ixrivel.ui.adapter.DestinationCityAdapter;

class CityItemClickListener implements DestinationCityAdapter.OnCityClickListener {

    final DestinationCityCallback fragment;

    CityItemClickListener(DestinationCityCallback _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(fragment.fragment.getActivity(), CityDetailActivity.class);
        // fragment.cities is the same list object handed to the adapter after recommended cities
        // were removed, so adapter positions index it directly.
        intent.putExtra("city_id", fragment.fragment.cities.get(position).getCity_id());
        fragment.fragment.startActivity(intent);
    }

}

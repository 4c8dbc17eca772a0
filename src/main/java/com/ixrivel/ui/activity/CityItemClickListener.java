package com.ixrivel.ui.activity;

import android.content.Intent;

import com.ixrivel.ui.adapter.CityValueListAdapter;

class CityItemClickListener implements CityValueListAdapter.CityValueClickCallback {
    final CityDetailInfoCallback callback;

    CityItemClickListener(CityDetailInfoCallback callback) {
        this.callback = callback;
    }

    /**
     * position indexes foodList, the same list CityDetailInfoCallback gives CityValueListAdapter, so
     * the tapped row and its city id stay aligned.
     */
    @Override public void onClick(int position) {
        Intent intent  = new Intent(callback.activity, CityDetailActivity.class);
        intent.putExtra("city_id",callback.activity.foodList.get(position).getCity_id());
        callback.activity.startActivity(intent);
    }
}
